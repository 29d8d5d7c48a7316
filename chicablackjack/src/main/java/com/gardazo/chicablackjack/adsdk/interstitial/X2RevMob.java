/*
 * init() starts a RevMob session with revmobListener, and show() requests a fullscreen ad through
 * the same listener, so session events and ad events arrive at one object. Only display and
 * not-received events reach iInterstitialListener; dismissals, clicks and session status are only
 * logged.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

import android.app.Activity;

import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

/**
 * Wraps RevMob. It reports success when an ad is displayed and failure when none is received.
 */
public class X2RevMob extends BaseInterstitial
{
    private Activity activity;
    private static final String TAG = "X2RevMob";
    private RevMob revmob;

    public X2RevMob(Activity activity, IInterstitialListener iInterstitialListener)
    {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init()
    {
        this.interstitialName = AdSdkConstant.REVMOB;
        // revmob is null until here, so calling show() before init() throws NullPointerException.
        revmob = RevMob.startWithListener(activity, revmobListener);
    }

    @Override
    public void show()
    {
        X2Logger.i(TAG, "show");
        // Passing revmobListener again routes this ad's events to the callbacks below.
        revmob.showFullscreen(activity, revmobListener);
    }

    private RevMobAdsListener revmobListener = new RevMobAdsListener()
    {
        @Override
        public void onRevMobAdReceived()
        {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdReceived");
        }

        @Override
        public void onRevMobAdNotReceived(String message)
        {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdNotReceived");
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }

        @Override
        public void onRevMobAdDismissed()
        {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdDismissed");
        }

        @Override
        public void onRevMobAdClicked()
        {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdClicked");
        }

        @Override
        public void onRevMobAdDisplayed()
        {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdDisplayed");
            if (iInterstitialListener != null)
            {
                // Success is reported on display, before dismissal, as in X2MoPub.
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }

        @Override
        public void onRevMobSessionIsStarted()
        {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionIsStarted");
        }

        @Override
        public void onRevMobSessionNotStarted(String message)
        {
            // A session that fails to start is only logged, and no failure is reported for it.
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionNotStarted");
        }
    };

}
