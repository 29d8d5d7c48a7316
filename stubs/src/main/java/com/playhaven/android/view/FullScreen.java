/*
 * Stand-in for the PlayHaven SDK's FullScreen activity, which shows a placement's content over the
 * app. With no content (the default) it closes as soon as it is created, so nothing is shown; when
 * PlayHaven is filled it stays, blank (no ad content), until the user goes back.
 */
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.playhaven.android.PlayHaven;

public class FullScreen extends Activity {
    public static Intent createIntent(Context context, String placementTag) {
        return new Intent(context, FullScreen.class).putExtra("placementTag", placementTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PlayHaven.isFilled()) {
            finish();
        }
    }
}
