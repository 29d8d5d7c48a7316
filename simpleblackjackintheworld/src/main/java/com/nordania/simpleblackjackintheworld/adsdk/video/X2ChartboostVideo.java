/*
 * Wraps the library's rewarded video and interstitial at the "Default" location for one activity.
 * init starts the library with app id and signature and turns on auto-caching. onStart requests
 * both ad types, and the other lifecycle calls and back presses are forwarded. show() either
 * reports a known load failure at once or starts a video and leaves the outcome to the delegate.
 * The delegate reports success on completion and failure when a load fails while a show is
 * pending.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2ChartboostVideo extends BaseAdVideo{

    private static final String TAG = "X2ChartboostVideo";
    private Activity activity;

    /**
     * Set by a load failure and cleared once a recache succeeds; while set, show() reports failure.
     */
    private boolean videoLoadFailed = false;

    /**
     * Set while a shown video is on its way, so that a load failure meanwhile answers that show.
     */
    private boolean videoShowPending = false;

    public X2ChartboostVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {

        X2Logger.i(TAG, "init");

        adVideoName = AdSdkConstant.CHARTBOOST;

        Chartboost.startWithAppId(activity, activity.getString(R.string.chartboost_app_id), activity.getString(R.string.chartboost_app_signature));
        Chartboost.setDelegate(chartboostDelegate);

        Chartboost.onCreate(activity);

        Chartboost.setAutoCacheAds(true);

    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Trace: a failed load sets the flag; this call reports failure and requests caches; once
        // didCacheRewardedVideo clears the flag, the next call plays. The cache requests sit
        // inside the listener check, so with no listener nothing is requested.
        if(videoLoadFailed){
            if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);

                Chartboost.cacheRewardedVideo("Default");
                Chartboost.cacheInterstitial("Default");
            }
        } else {
            // Set before the request so a load failure arriving during this show is reported for
            // it.
            videoShowPending = true;
            Chartboost.showRewardedVideo("Default");
        }
    }

    /**
     * When an interstitial is cached, success goes at once to the same listener as rewarded
     * videos. Otherwise only a cache request is made and no callback follows.
     */
    public void showInterstitialAds() {
        X2Logger.i(TAG, "call showChartboostInterstititalAds");

        if(Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        } else {
            X2Logger.i(TAG, "show interstitial chartboost fail ! => revmob show");
            Chartboost.cacheInterstitial("Default");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        X2Logger.i(TAG,"onStart");

        // Forwards start, then requests both ad types so they can be ready for later calls.
        Chartboost.onStart(activity);
        Chartboost.cacheRewardedVideo("Default");
        Chartboost.cacheInterstitial("Default");
    }

    @Override
    public void onResume() {
        super.onResume();

        X2Logger.i(TAG,"onResume");
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();

        X2Logger.i(TAG,"onPause");

        Chartboost.onPause(activity);

    }

    @Override
    public void onStop() {
        super.onStop();

        X2Logger.i(TAG,"onStop");

        Chartboost.onStop(activity);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        X2Logger.i(TAG, "onDestroy");

        Chartboost.onDestroy(activity);
    }

    /**
     * AdVideoFactory.onBackPressed returns this answer, matching this wrapper by its name.
     */
    @Override
    public boolean onBackPressed() {
        X2Logger.i(TAG,"onBackPressed");
        return Chartboost.onBackPressed();
    }

    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {

        @Override
        public void didCloseRewardedVideo(String location) {
            super.didCloseRewardedVideo(location);

            X2Logger.i(TAG,"ChartboostDelegate - didCloseRewardedVideo");
            // Closing only ends the pending state; success comes from didCompleteRewardedVideo
            // alone.
            videoShowPending = false;
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            X2Logger.i(TAG, "ChartboostDelegate - didCompleteRewardedVideo");

            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            X2Logger.i(TAG,"ChartboostDelegate - didCacheRewardedVideo: " + location);
            // Any cached rewarded video clears the failure flag, whichever location it reports.
            videoLoadFailed = false;

        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);

            X2Logger.i(TAG, "ChartboostDelegate - didFailToLoadRewardedVideo");

            videoLoadFailed = true;
            if(videoShowPending) {
                videoShowPending = false;
                if(iAdVideoListener != null) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        }
    };
}
