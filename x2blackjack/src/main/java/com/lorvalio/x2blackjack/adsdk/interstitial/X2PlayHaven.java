/*
 * Wraps PlayHaven content. init() configures the SDK from the token and secret resources, opens a
 * session, and creates a Placement named "playhaven" with a listener. show() launches that
 * placement in a full-screen activity. A dismissal counts as success and a content failure as
 * failure, while contentLoaded only logs. init() must run before show(), since placement is null
 * until then.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

import android.app.Activity;
import android.os.Bundle;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

/**
 * PlayHaven wrapper; the placement listener tells iInterstitialListener how the content ends.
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
            X2Logger.i(TAG, "PlacementListener - contentFailed");
            if (iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }

        // Every dismiss type counts as success; type and data are ignored.
        @Override
        public void contentDismissed(Placement placement,
                                     PlayHavenView.DismissType type, Bundle data) {
            X2Logger.i(TAG, "PlacementListener - contentDismissed");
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
        // A configuration error is logged and init() carries on, so the session request and
        // placement are still made.
        try {
            /** Configure the SDK with the application's credentials. */
            PlayHaven.configure(activity, R.string.playhaven_token, R.string.playhaven_secret);
        } catch (PlayHavenException e) {
            X2Logger.e(TAG, e.toString());
        }
        /** Open a PlayHaven session. */
        OpenRequest open = new OpenRequest();
        // The session request is sent right after configure and before the placement is created.
        open.send(activity);
        /** Create a placement named after this network */
        placement = new Placement(interstitialName);
        placement.setListener(placementListener);
    }

    @Override
    public void show() {
        // Each call starts a new FullScreen activity for the same placement object.
        X2Logger.i(TAG, "show");
        /** Launch full screen content for the placement made in init. */
        activity.startActivity(FullScreen.createIntent(activity, placement));
    }
}
