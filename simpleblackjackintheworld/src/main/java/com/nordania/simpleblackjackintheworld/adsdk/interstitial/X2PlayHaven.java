/*
 * Configures PlayHaven in init, sends an open request and builds one Placement named after the
 * wrapper's own key, so its placement name is "playhaven". show then starts the full-screen
 * activity for that placement, and the placement's listener reports failed content as failure and
 * any dismissal as success. A failed configure is only logged; init still sends the open request
 * and builds the placement.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

/**
 * PlayHaven wrapper; the placement's listener tells IInterstitialListener how the content ends.
 */
public class X2PlayHaven extends BaseInterstitial {
    private static final String TAG = "X2PlayHaven";
    private Activity activity;
    private Placement placement;

    private PlacementListener placementListener = new PlacementListener() {
        @Override
        public void contentLoaded(Placement placement) {
            X2Logger.i(TAG, "PlacementListener - contentLoaded");
        }

        @Override
        public void contentFailed(Placement placement, PlayHavenException e) {
            // The exception is dropped; only the name reaches the listener.
            X2Logger.i(TAG, "PlacementListener - contentFailed");
            if (iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }

        @Override
        public void contentDismissed(Placement placement, PlayHavenView.DismissType dismissType, Bundle bundle) {
            X2Logger.i(TAG, "PlacementListener - contentDismissed");
            // Any dismissal counts as success; dismissType and the bundle are not checked.
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }
    };

    public X2PlayHaven(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init() {
        interstitialName = AdSdkConstant.PLAYHAVEN;
        try {
            // configure is passed the resource ids of the token and secret strings, not the string
            // values.
            PlayHaven.configure(activity, R.string.playhaven_token, R.string.playhaven_secret);
        } catch (PlayHavenException e) {
            X2Logger.e(TAG, e.toString());
        }

        OpenRequest open = new OpenRequest();
        // The open request is sent on each init, so initializing the factory twice sends it twice.
        open.send(activity);
        placement = new Placement(interstitialName);
        // The listener is set once on the single placement and stays in place for every later
        // show.
        placement.setListener(placementListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Opens the full-screen view with the placement built in init.
        Intent i = FullScreen.createIntent(activity, placement);
        activity.startActivity(i);
    }
}
