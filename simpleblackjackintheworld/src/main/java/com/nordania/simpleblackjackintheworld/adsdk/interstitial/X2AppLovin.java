/*
 * Wraps an AppLovin interstitial dialog that init builds from the SDK instance for the activity,
 * so init must run before show. Its load listener reports a failed load as failure and its display
 * listener reports the ad being hidden as success. show never waits for a load: with no ready ad
 * it reports failure at once.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2AppLovin extends BaseInterstitial {
    private static final String TAG = "X2AppLovin";
    private Activity activity;
    private AppLovinInterstitialAdDialog adDialog;

    private AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            X2Logger.i(TAG, "AppLovinAdDisplayListener - adDisplayed");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            // Success is reported when the ad is hidden, after the user has seen it, rather than
            // when it appears.
            X2Logger.i(TAG, "AppLovinAdDisplayListener - adHidden");
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }
    };

    private AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            X2Logger.i(TAG, "AppLovinAdLoadListener - adReceived");
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            // The error code is dropped; only the name reaches the listener.
            X2Logger.i(TAG, "AppLovinAdLoadListener - failedToReceiveAd");
            if (iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }
    };

    public X2AppLovin(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init() {
        interstitialName = AdSdkConstant.APPLOVIN;
        // initializeSdk runs first so the getInstance call below works on an initialized SDK.
        AppLovinSdk.initializeSdk(activity);
        adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        adDialog.setAdDisplayListener(appLovinAdDisplayListener);
        // Both listeners are set on the same dialog, so load and display events for it reach this
        // wrapper.
        adDialog.setAdLoadListener(appLovinAdLoadListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // This wrapper never asks for a load itself; it only shows an ad the dialog already
        // reports as ready.
        if (adDialog.isAdReadyToDisplay()) {
            adDialog.show();
        } else {
            if (iInterstitialListener != null) {
                // With no ready ad, failure is reported immediately, so the caller learns of it
                // without waiting on a load.
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }
    }
}
