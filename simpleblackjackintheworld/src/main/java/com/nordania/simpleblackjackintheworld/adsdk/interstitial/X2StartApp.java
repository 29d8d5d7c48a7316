/*
 * Initializes the StartApp SDK in init and builds a fresh StartAppAd on each show. An ad goes
 * through load, then display: the event listener shows it as soon as it is received, and the
 * display listener reports hidden as success and not displayed as failure. Each of those end
 * states, and a failed load, sets startAppAd back to null, so onResume and onPause forward to the
 * SDK only while an ad is loading or on screen.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import android.app.Activity;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2StartApp extends BaseInterstitial {

    private static final String TAG = "X2StartApp";
    private Activity activity;
    /**
     * Set in show and cleared when the ad is hidden, is not displayed or fails to load; a second
     * show replaces it with a new object.
     */
    private StartAppAd startAppAd;

    private AdDisplayListener adDisplayListener = new AdDisplayListener() {
        @Override
        public void adHidden(Ad ad) {
            X2Logger.i(TAG, "AdDisplayListener - adHidden");
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }

            // Cleared so the lifecycle hooks stop forwarding to an ad that has finished.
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
            // Display is chained onto a successful load, so one show call both loads and displays;
            // the display listener then reports the result.
            startAppAd.showAd(adDisplayListener);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // The load error message is logged; the listener gets only the name.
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

        // The app id comes from the start_app_app_id string resource.
        StartAppSDK.init(activity, activity.getString(R.string.start_app_app_id), true);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");

        startAppAd = new StartAppAd(activity);
        if (startAppAd != null) {
            // Only the load is requested here: the ad is shown once it is received, and a load
            // error clears startAppAd.
            startAppAd.loadAd(adEventListener);
        }

    }

    @Override
    public void onResume() {
        // Forwarded only while an ad exists; between ads this does nothing.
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
