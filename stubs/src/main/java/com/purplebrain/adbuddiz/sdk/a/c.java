/*
 * Stand-in for the AdBuddiz SDK's base ad displayer (com.purplebrain.adbuddiz.sdk.a.c), the class
 * that the SDK's MRAID displayer d extends. It puts the subclass's view in a frame under a close
 * control, and removes the frame when the ad closes.
 */
package com.purplebrain.adbuddiz.sdk.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.purplebrain.adbuddiz.sdk.f.a.a_2;

public abstract class c {
    /** The activity the ad is shown on. */
    protected Activity d_3;
    /** The ad. */
    protected a_2 e_3;
    /** The label (placement) the ad is shown under. */
    protected String f_3;
    /** The close control. */
    protected b j;
    /** The SDK's core, told when the ad counts as shown. */
    protected final com.purplebrain.adbuddiz.sdk.e.b k_2 = com.purplebrain.adbuddiz.sdk.e.b.a();
    /** The SDK's core, told when the displayer fails. */
    protected final com.purplebrain.adbuddiz.sdk.e.b n = com.purplebrain.adbuddiz.sdk.e.b.a();
    private View frame;
    private boolean shown = false;
    private boolean closed = false;

    /** Builds the ad's view: the subclass's view with the close control over its top right corner. */
    public View a(Activity activity, Bundle savedState, a_2 ad, String label) {
        this.d_3 = activity;
        this.e_3 = ad;
        this.f_3 = label;
        FrameLayout layout = new FrameLayout(activity);
        View content = b();
        layout.addView(content, b(content));
        this.j = new b(activity);
        this.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                n();
            }
        });
        layout.addView(this.j, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        this.frame = layout;
        return layout;
    }

    /** Saves what a recreated displayer needs. */
    public abstract void a(Bundle bundle);

    /** The view that shows the ad. */
    protected abstract View b();

    /** How the ad's view is laid out in the frame. */
    protected abstract ViewGroup.LayoutParams b(View view);

    /** Closes the ad, once. */
    final void n() {
        if (!this.closed) {
            this.closed = true;
            v();
            x();
        }
    }

    /** Whether the ad may open a URI: it is on screen. */
    final boolean p() {
        return this.shown && !this.closed;
    }

    /** Whether opening a URI ends the ad: it does. */
    final boolean q() {
        return true;
    }

    /** The ad was clicked. The SDK would report it; the stand-in sends nothing. */
    final void r() {
    }

    /** Ends the ad after a click. */
    final void s() {
        n();
    }

    /** Takes the ad off the screen. */
    protected void v() {
        ViewGroup parent = (ViewGroup) this.frame.getParent();
        if (parent != null) {
            parent.removeView(this.frame);
        }
    }

    /** The ad is now on screen. */
    public void w() {
        this.shown = true;
    }

    /** Stops listening to the activity. */
    public abstract void x();

    /** What is known about the ad's display. */
    protected com.purplebrain.adbuddiz.sdk.d.a y() {
        return new com.purplebrain.adbuddiz.sdk.d.a();
    }
}
