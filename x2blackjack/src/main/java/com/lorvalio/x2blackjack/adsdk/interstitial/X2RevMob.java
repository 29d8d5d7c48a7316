/*
 * Wraps RevMob. init() starts a session with revmobListener, and show() asks that session for a
 * fullscreen ad using the same listener. A displayed ad is reported as success and an ad not
 * received as failure; session and dismissal events are only logged. init() must run first, since
 * revmob is null until then.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

import android.app.Activity;

import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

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
        public void onRevMobSessionNotStarted(String error) {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionNotStarted");
        }

        @Override
        public void onRevMobAdReceived() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdReceived");
        }

        // This is the only failure report here; onRevMobSessionNotStarted only logs.
        @Override
        public void onRevMobAdNotReceived(String error) {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdNotReceived");
            if (iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }

        @Override
        public void onRevMobAdDismissed() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdDismissed");
        }

        @Override
        public void onRevMobAdClicked() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdClicked");
        }

        // Success is reported on display, not on dismissal as in the AirPush and PlayHaven
        // wrappers.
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
        revmob = RevMob.startWithListener(activity, revmobListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Passes the same listener used for the session, so this ad's callbacks land in
        // revmobListener.
        revmob.showFullscreen(activity, revmobListener);
    }
}
