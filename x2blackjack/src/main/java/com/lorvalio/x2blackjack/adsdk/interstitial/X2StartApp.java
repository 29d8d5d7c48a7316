/*
 * Wraps StartApp ads loaded on demand. init() only initializes the SDK; each show() creates a new
 * StartAppAd and loads it, and adEventListener shows the ad as soon as it arrives. A hidden ad
 * counts as success, while "not displayed" or "failed to receive" counts as failure, and each of
 * these three outcomes clears startAppAd. Lifecycle calls reach the SDK only while an ad object
 * exists.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class X2StartApp extends BaseInterstitial {
    private static final String TAG = "X2StartApp";

    private Activity activity;
    /**
     * Non-null from show() until the ad is hidden, not displayed, or fails to load; onResume and
     * onPause test it.
     */
    private StartAppAd startAppAd;

    private AdDisplayListener adDisplayListener = new AdDisplayListener() {
        @Override
        public void adHidden(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adHidden");
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
            // Clearing the field here keeps later onResume/onPause calls away from a finished ad.
            startAppAd = null;
        }

        @Override
        public void adDisplayed(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adDisplayed");
        }

        @Override
        public void adClicked(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adClicked");
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adNotDisplayed");
            if (iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
            startAppAd = null;
        }
    };

    private AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            X2Logger.i(TAG, "AdEventListener - onFailedToReceiveAd");
            // Reads the field, so this shows whichever ad object show() created last, with
            // adDisplayListener reporting the outcome.
            startAppAd.showAd(adDisplayListener);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            X2Logger.i(TAG, "AdEventListener - onFailedToReceiveAd " + ad.getErrorMessage());
            if (iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
            startAppAd = null;
        }
    };

    public X2StartApp(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init() {
        interstitialName = AdSdkConstant.STARTAPP;
        StartAppSDK.init(activity, activity.getString(R.string.start_app_app_id), true);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Every call builds a fresh StartAppAd, replacing any earlier one still held in the field.
        startAppAd = new StartAppAd(activity);
        if (startAppAd != null) {
            // Only the load is requested here; adEventListener shows the ad once it is received.
            startAppAd.loadAd(adEventListener);
        }
    }

    @Override
    public void onResume() {
        if (startAppAd != null) {
            startAppAd.onResume();
        }
    }

    @Override
    public void onPause() {
        if (startAppAd != null) {
            startAppAd.onPause();
        }
    }
}
