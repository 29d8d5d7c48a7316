/*
 * Wraps Chartboost's static rewarded-video and interstitial API and passes activity lifecycle
 * events into it. init starts the SDK with the app ID and signature, sets the delegate, calls
 * onCreate and turns on auto-caching. Two flags connect show to the delegate: videoLoadFailed
 * tracks the latest load outcome, and videoShowPending marks a show still waiting for its result.
 * onStart requests a rewarded video and an interstitial, so the first show after start depends on
 * those loads, and onBackPressed hands Chartboost's answer to the factory.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;

public class X2ChartboostVideo extends BaseAdVideo {
    private static final String TAG = "X2ChartboostVideo";
    private Activity activity;
    /**
     * True after a failed rewarded-video load until a later successful cache, and lets show fail
     * at once instead of asking Chartboost.
     */
    private boolean videoLoadFailed = false;
    // Set while a shown video is on its way, so that a load failure meanwhile answers that show.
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

        // Set before onCreate and before the cache requests in onStart, so the results of those
        // loads reach this delegate.
        Chartboost.setDelegate(chartboostDelegate);

        Chartboost.onCreate(activity);
        Chartboost.setAutoCacheAds(true);
    }

    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            X2Logger.i(TAG, "ChartboostDelegate - didCacheRewardedVideo: " + location);
            // A successful cache clears a held failure, so the next show asks Chartboost again.
            videoLoadFailed = false;
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            X2Logger.i(TAG, "ChartboostDelegate - didFailToLoadRewardedVideo");
            // The flag is cleared by a later successful cache.
            videoLoadFailed = true;
            if (videoShowPending) {
                videoShowPending = false;
                if (iAdVideoListener != null) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            // Success is reported only on completion; the reward amount is not used.
            super.didCompleteRewardedVideo(location, reward);
            X2Logger.i(TAG, "ChartboostDelegate - didCompleteRewardedVideo");

            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            super.didCloseRewardedVideo(location);
            X2Logger.i(TAG, "ChartboostDelegate - didCloseRewardedVideo");
            // Clearing here keeps a later load failure from being taken as this show's failure.
            videoShowPending = false;
        }
    };

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Example: a load fails and sets the flag; show reports failure at once and requests new
        // caches, and didCacheRewardedVideo then clears the flag for the next show. The cache
        // requests sit inside the listener check, so with a null listener none are made here.
        if (videoLoadFailed) {
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
                Chartboost.cacheRewardedVideo(CBLocation.LOCATION_DEFAULT);
                Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
            }
        } else {
            // Success arrives later through didCompleteRewardedVideo, failure through
            // didFailToLoadRewardedVideo; a close without completion sends no callback.
            videoShowPending = true;
            Chartboost.showRewardedVideo(CBLocation.LOCATION_DEFAULT);
        }
    }

    /**
     * Success is reported right after showInterstitial is called, not when the ad closes; with no
     * interstitial ready, caching is requested and the listener gets no callback.
     */
    public void showInterstitialAds() {
        X2Logger.i(TAG, "call showChartboostInterstititalAds");

        if(Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
            Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        } else {
            X2Logger.i(TAG, "show interstitial chartboost fail ! => revmob show");
            Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
        }
    }

    /**
     * Requesting both ad types on every start keeps the rewarded-video flags current before the
     * next show.
     */
    @Override
    public void onStart() {
        super.onStart();
        X2Logger.i(TAG, "onStart");
        Chartboost.onStart(activity);
        Chartboost.cacheRewardedVideo(CBLocation.LOCATION_DEFAULT);
        Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
    }

    @Override
    public void onResume() {
        super.onResume();
        X2Logger.i(TAG, "onResume");
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        X2Logger.i(TAG, "onPause");
        Chartboost.onPause(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        X2Logger.i(TAG, "onStop");
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        X2Logger.i(TAG, "onDestroy");
        Chartboost.onDestroy(activity);
    }

    /**
     * The factory returns this value from its own onBackPressed.
     */
    @Override
    public boolean onBackPressed() {
        X2Logger.i(TAG, "onBackPressed");
        return Chartboost.onBackPressed();
    }
}
