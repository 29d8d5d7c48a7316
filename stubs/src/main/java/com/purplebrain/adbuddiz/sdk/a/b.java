/*
 * Stand-in for the AdBuddiz SDK's close control: a small "X" that closes the ad while it is enabled.
 */
package com.purplebrain.adbuddiz.sdk.a;

import android.content.Context;
import android.widget.TextView;

public final class b extends TextView {
    public b(Context context) {
        super(context);
        setText("X");
    }

    /** Enables and shows the control, or disables and hides it. */
    public void a(boolean closable) {
        setEnabled(closable);
        setVisibility(closable ? VISIBLE : INVISIBLE);
    }
}
