/*
 * Wraps a PlayHaven placement. init() configures the SDK with token and secret resource ids, sends
 * an open request and builds a Placement with a listener. show() launches the SDK's full-screen
 * activity for that placement. Dismissing the content counts as success, and a content failure
 * counts as failure.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

import android.app.Activity;
import android.os.Bundle;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

public class X2PlayHaven extends BaseInterstitial
{
    private static final String TAG = "X2PlayHaven";
    private Activity activity;
    private Placement placement;

    public X2PlayHaven(Activity activity, IInterstitialListener iInterstitialListener)
    {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init()
    {
        this.interstitialName = AdSdkConstant.PLAYHAVEN;

        try
        {
            // A configuration failure is only logged; init() goes on to send the open request and
            // build the placement regardless.
            PlayHaven.configure(activity, R.string.playhaven_token, R.string.playhaven_secret);
        }
        catch (PlayHavenException e)
        {
            X2Logger.e(TAG, e.toString());
        }
        OpenRequest open = new OpenRequest();
        open.send(activity);

        // The placement is named by interstitialName, so it is the string "playhaven" assigned
        // above, and this line must stay after that assignment.
        placement = new Placement(this.interstitialName);
        placement.setListener(placementListener);
    }

    @Override
    public void show()
    {
        X2Logger.i(TAG, "show");
        // Launches the full-screen activity for the Placement built in init(); its callbacks below
        // tell the listener how the content ends.
        activity.startActivity(FullScreen.createIntent(activity, placement));
    }

    private PlacementListener placementListener = new PlacementListener()
    {

        @Override
        public void contentLoaded(Placement placement)
        {
            X2Logger.i(TAG, "PlacementListener - contentLoaded");
        }

        @Override
        public void contentFailed(Placement placement, PlayHavenException exception)
        {
            X2Logger.i(TAG, "PlacementListener - contentFailed");
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }

        @Override
        public void contentDismissed(Placement placement, PlayHavenView.DismissType type, Bundle strings)
        {
            X2Logger.i(TAG, "PlacementListener - contentDismissed");
            // Every dismissal counts as success, whatever the DismissType; the type and the bundle
            // are not read.
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }
    };
}
