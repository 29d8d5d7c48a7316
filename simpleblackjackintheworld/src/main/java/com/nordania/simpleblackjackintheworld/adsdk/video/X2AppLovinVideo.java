/*
 * Wraps the library's interstitial video dialog for one activity. init starts the SDK and creates
 * the dialog with a playback listener. show plays a ready ad or reports failure at once, and the
 * listener reports success or failure when playback ends.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2AppLovinVideo extends BaseAdVideo {

    private static final String TAG = "X2AppLovinVideo";
    AppLovinInterstitialAdDialog adDialog;
    private Activity activity;

    public X2AppLovinVideo(Activity activity,IAdVideoListener iAdVideoListener){
        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {

        X2Logger.i(TAG,"init");

        adVideoName = AdSdkConstant.APPLOVIN;


        AppLovinSdk.initializeSdk(activity);
        // adDialog is null until init, so show() needs init first.
        adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        adDialog.setAdVideoPlaybackListener(appLovinListener);
    }

    @Override
    public void show() {

        X2Logger.i(TAG,"show");

        // An unready dialog gives one synchronous failure and no later callback.
        if(adDialog.isAdReadyToDisplay()) {
            adDialog.show();
        } else {
            if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }


    /**
     * These lifecycle overrides only defer to BaseAdVideo.
     */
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


    private AppLovinAdVideoPlaybackListener appLovinListener = new AppLovinAdVideoPlaybackListener(){
        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
            X2Logger.i(TAG,"AppLovinAdVideoPlaybackListener - videoPlaybackBegan");
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {

            X2Logger.i(TAG,"AppLovinAdVideoPlaybackListener - videoPlaybackBegan");

            // Only a fully watched video counts as success; stopping early reports failure, and
            // with no listener neither is sent.
            if(iAdVideoListener != null) {
                if(fullyWatched) {
                    iAdVideoListener.onSuccessAdVideo(adVideoName);
                } else {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        }
    };

}
