/*
 * Wraps StartApp ads, using one ad object per request. init() starts the SDK with the app id.
 * show() builds a new StartAppAd and asks it to load, adEventListener displays it when it is
 * received, and adDisplayListener reports the outcome. Each outcome (hidden, not displayed or
 * failed to load) clears startAppAd, so onResume/onPause reach the ad only between a show() and
 * its end.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class X2StartApp extends BaseInterstitial
{
    private static final String TAG = "X2StartApp";
    private Activity activity;
    private StartAppAd startAppAd;

    public X2StartApp(Activity activity, IInterstitialListener iInterstitialListener)
    {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init()
    {
        this.interstitialName = AdSdkConstant.STARTAPP;
        StartAppSDK.init(activity, activity.getString(R.string.start_app_app_id), true);
    }

    @Override
    public void show()
    {
        X2Logger.i(TAG, "show");
        // Each call replaces startAppAd, so a second show() before the first ends leaves the field
        // pointing at the newer ad.
        startAppAd = new StartAppAd(activity);
        if (startAppAd != null)
        {
            // Only the load is requested here; adEventListener shows the ad once it is received.
            startAppAd.loadAd(adEventListener);
        }
    }

    @Override
    public void onResume()
    {
        // startAppAd is null before the first show() and after each outcome, and then the
        // lifecycle call is skipped.
        if (startAppAd != null)
        {
            startAppAd.onResume();
        }
    }

    @Override
    public void onPause()
    {
        if (startAppAd != null)
        {
            startAppAd.onPause();
        }
    }

    private AdDisplayListener adDisplayListener = new AdDisplayListener()
    {

        @Override
        public void adHidden(Ad ad)
        {
            X2Logger.i(TAG, "AdDisplayListener - adHidden");
            if (iInterstitialListener != null)
            {
                // Success is counted when the ad is hidden, after the user closes it.
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
            // Clearing the field stops onResume/onPause from reaching a finished ad, and the next
            // show() builds a new one.
            startAppAd = null;
        }

        @Override
        public void adDisplayed(Ad ad)
        {
            X2Logger.i(TAG, "AdDisplayListener - adDisplayed");
        }

        @Override
        public void adClicked(Ad ad)
        {
            X2Logger.i(TAG, "AdDisplayListener - adClicked");
        }

        @Override
        public void adNotDisplayed(Ad ad)
        {
            X2Logger.i(TAG, "AdDisplayListener - adNotDisplayed");
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
            startAppAd = null;
        }
    };

    private AdEventListener adEventListener = new AdEventListener()
    {

        @Override
        public void onReceiveAd(Ad ad)
        {
            X2Logger.i(TAG, "AdEventListener - onFailedToReceiveAd");
            // Displays through the startAppAd field, not the ad argument, and adDisplayListener
            // then reports the outcome.
            startAppAd.showAd(adDisplayListener);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad)
        {
            X2Logger.i(TAG, "AdEventListener - onFailedToReceiveAd " + ad.getErrorMessage());
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
            // A failed load leaves nothing to show, so the current ad is cleared too.
            startAppAd = null;
        }
    };
}
