/*
 * Wraps the AppLovin SDK as a rewarded-video provider. init starts the SDK and creates one
 * interstitial dialog bound to its instance, with a playback listener that turns the end of a
 * video into success or failure. show() plays the dialog when an ad is ready and otherwise reports
 * failure at once. The lifecycle overrides only call the base class.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;

public class X2AppLovinVideo extends BaseAdVideo {
    private static final String TAG = "X2AppLovinVideo";

    /**
     * Created in init and reused by every show(). It is null before init, so show() needs init
     * first.
     */
    AppLovinInterstitialAdDialog adDialog;

    private Activity activity;

    public X2AppLovinVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    private AppLovinAdVideoPlaybackListener appLovinListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            X2Logger.i(TAG, "AppLovinAdVideoPlaybackListener - videoPlaybackBegan");
        }

        // Success is reported only for a fully watched video, whatever percentViewed says.
        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
            X2Logger.i(TAG, "AppLovinAdVideoPlaybackListener - videoPlaybackBegan");
            if (iAdVideoListener != null) {
                if (fullyWatched) {
                    iAdVideoListener.onSuccessAdVideo(adVideoName);
                } else {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        }
    };

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = AdSdkConstant.APPLOVIN;
        // The SDK is initialized before getInstance is used to build the dialog.
        AppLovinSdk.initializeSdk(activity);
        adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        // The listener is attached once here, so every later show of this dialog reports through
        // it.
        adDialog.setAdVideoPlaybackListener(appLovinListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // When no ad is ready, failure reaches the listener at once and nothing is shown.
        if (adDialog.isAdReadyToDisplay()) {
            adDialog.show();
        } else {
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
