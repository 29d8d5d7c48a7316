/*
 * Stand-in for the PlayHaven SDK's FullScreen activity, which shows a placement's content over the
 * app. With no content (the default) it closes as soon as it is created, so nothing is shown; when
 * PlayHaven is filled it stays, blank (no ad content), until the user goes back. Opened with a
 * Placement, it tells the placement's listener that the content failed or was dismissed.
 */
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.playhaven.android.Placement;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;

public class FullScreen extends Activity {
    // The placement it was opened with, if any.
    private Placement placement;

    public static Intent createIntent(Context context, Placement placement) {
        return new Intent(context, FullScreen.class).putExtra("placement", placement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placement = getIntent().getParcelableExtra("placement");
        if (!PlayHaven.isFilled()) {
            if (placement != null && placement.getListener() != null) {
                placement.getListener().contentFailed(placement, new PlayHavenException());
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (placement != null && placement.getListener() != null) {
            placement.getListener().contentDismissed(placement, PlayHavenView.DismissType.BackButton, null);
        }
    }
}
