/*
 * Drives AppLovin interstitial video and reports its outcome by name. init starts the SDK and
 * builds one dialog with the playback listener attached. show plays the ad if one is ready, or
 * otherwise reports failure at once. For a played ad, the outcome comes from videoPlaybackEnded;
 * the lifecycle overrides add nothing to the base class.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;

public class X2AppLovinVideo extends BaseAdVideo {
    private static final String TAG = "X2AppLovinVideo";
    private Activity activity;
    private AppLovinAdVideoPlaybackListener appLovinListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            X2Logger.i(TAG, "AppLovinAdVideoPlaybackListener - videoPlaybackBegan");
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
            X2Logger.i(TAG, "AppLovinAdVideoPlaybackListener - videoPlaybackBegan");
            if(iAdVideoListener != null) {
                // fullyWatched alone decides the result and percentViewed is ignored, so a video
                // stopped at 90% counts as a failure.
                if(fullyWatched) {
                    iAdVideoListener.onSuccessAdVideo(adVideoName);
                } else {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        }
    };
    /**
     * Null until init, so show requires init first.
     */
    AppLovinInterstitialAdDialog adDialog;

    public X2AppLovinVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity         = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        this.adVideoName = AdSdkConstant.APPLOVIN;

        AppLovinSdk.initializeSdk(activity);
        adDialog =  AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        // The same dialog and listener are reused for every show.
        adDialog.setAdVideoPlaybackListener(appLovinListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        if (adDialog.isAdReadyToDisplay()) {
            adDialog.show();
        } else {
            if(iAdVideoListener != null){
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
