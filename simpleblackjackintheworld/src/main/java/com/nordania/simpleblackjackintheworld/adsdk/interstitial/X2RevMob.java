/*
 * Starts a RevMob session in init and keeps the returned RevMob object for later fullscreen ads,
 * so show needs init first, since revmob is null until then. One listener serves both the session
 * start and each fullscreen show. It reports a displayed ad as success and an ad that was not
 * received as failure; session and dismissal events are only logged.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import android.app.Activity;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2RevMob extends BaseInterstitial {
    private static final String TAG = "X2RevMob";
    private Activity activity;
    private RevMob revmob;

    private RevMobAdsListener revmobListener = new RevMobAdsListener() {
        @Override
        public void onRevMobSessionIsStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionIsStarted");
        }

        @Override
        public void onRevMobSessionNotStarted(String message) {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionNotStarted");
        }

        @Override
        public void onRevMobAdReceived() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdReceived");
        }

        @Override
        public void onRevMobAdNotReceived(String message) {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdNotReceived");
            if (iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }

        @Override
        public void onRevMobAdDismissed() {
            // Dismissal is not reported; success was already sent when the ad was displayed.
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdDismissed");
        }

        @Override
        public void onRevMobAdClicked() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdClicked");
        }

        @Override
        public void onRevMobAdDisplayed() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdDisplayed");
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }
    };

    public X2RevMob(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init() {
        interstitialName = AdSdkConstant.REVMOB;
        // The returned object is what show uses; if the session does not start,
        // onRevMobSessionNotStarted only logs it.
        revmob = RevMob.startWithListener(activity, revmobListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Each call asks for a new fullscreen ad; the result arrives through revmobListener as
        // displayed or not received.
        revmob.showFullscreen(activity, revmobListener);
    }
}
