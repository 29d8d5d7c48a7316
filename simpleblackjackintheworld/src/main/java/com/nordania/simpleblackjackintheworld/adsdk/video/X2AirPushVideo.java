/*
 * Wraps a video interstitial from the imported ad library for one activity. Load errors can arrive
 * before or after show(), so two flags pair them. A failure seen before any show is held until
 * show() reports it, while a failure after a show is reported at once. A closed ad reports
 * success.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.AdListener;
import com.vbkpziwu.zuxbwpte238669.Main;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2AirPushVideo extends BaseAdVideo{

    private static final String TAG = "X2AirPushVideo";
    private Activity activity;
    private Main main;
    /**
     * A successful load callback does not clear this; only a reported failure does.
     */
    private boolean videoLoadFailed = false;
    /**
     * Set by show() and cleared either by a reported failure or by onAdClosed.
     */
    private boolean videoShowAttempted = false;

    public X2AirPushVideo(Activity activity, IAdVideoListener iAdVideoListener){
        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    /**
     * Reports failure only if show() has already been attempted, and then clears both flags.
     * Otherwise the flag is left set for show() to report.
     */
    public void setVideoLoadFailed(){
        // Trace: an error before any show sets this with no attempt, so nothing is sent; the next
        // show() marks the attempt and calls here, which clears both flags and sends one failure.
        videoLoadFailed = true;
        if(videoShowAttempted){
            videoLoadFailed = false;
            videoShowAttempted = false;
            if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    @Override
    public void init() {

        X2Logger.i(TAG,"init");

        adVideoName = AdSdkConstant.AIRPUSH;

        // parseInt throws NumberFormatException if the app id resource is not a decimal integer.
        int appId =   Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id));
        String apiKey = activity.getResources().getString(R.string.airpush_api_key);
        AdConfig.setAppId(appId);
        AdConfig.setApiKey(apiKey);
        AdConfig.setAdListener(adListener);
        AdConfig.setCachingEnabled(false);
        AdConfig.setPlacementId(0);

        // main stays null until init, so show() needs init first.
        main = new Main(activity);

    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // An error arriving while this video loads will then be reported at once instead of being
        // held.
        videoShowAttempted = true;
        if(videoLoadFailed){
            // reported through setVideoLoadFailed, now that the attempt is set
            setVideoLoadFailed();
        } else {
            main.startInterstitialAd(AdConfig.AdType.video);
        }
    }

    /**
     * These lifecycle overrides only defer to BaseAdVideo; no library call is made.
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


    private AdListener adListener = new AdListener() {
        // Integration errors, ad errors and the no-ad callback all take the same failure path
        // through setVideoLoadFailed.
        @Override
        public void onIntegrationError(String errorMessage) {

            X2Logger.i(TAG, "AdListener - onIntegrationError");

            setVideoLoadFailed();
        }

        @Override
        public void onCloseListener() {

            X2Logger.i(TAG, "AdListener - onCloseListener");
        }

        @Override
        public void onAdShowing() {

            X2Logger.i(TAG, "AdListener - onAdShowing");

        }

        @Override
        public void onAdLoadingListener() {

            X2Logger.i(TAG, "AdListener - onAdLoadingListener");
        }

        @Override
        public void onAdLoadedListener() {

            X2Logger.i(TAG, "AdListener - onAdLoadedListener");

        }

        @Override
        public void onAdExpandedListner() {

            X2Logger.i(TAG, "AdListener - onAdExpandedListner");
        }

        @Override
        public void onAdError(String errorMessage) {

            X2Logger.i(TAG, "AdListener - onAdError " + errorMessage);
            setVideoLoadFailed();

        }

        @Override
        public void onAdClosed() {

            X2Logger.i(TAG, "AdListener - onAdClosed");
            // Clearing the attempt means a later load error is held for the next show() rather
            // than reported against this one.
            videoShowAttempted = false;

            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }

        }

        @Override
        public void onAdClickedListener() {

            X2Logger.i(TAG, "AdListener - onAdClickedListener");
        }

        @Override
        public void onAdCached(AdConfig.AdType adType) {

            X2Logger.i(TAG, "AdListener - onAdCached");
        }

        @Override
        public void noAdListener() {

            X2Logger.i(TAG, "AdListener - noAdListener");
            setVideoLoadFailed();
        }
    };
}
