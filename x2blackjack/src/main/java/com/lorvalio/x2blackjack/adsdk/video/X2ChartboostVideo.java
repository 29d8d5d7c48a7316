/*
 * Drives Chartboost rewarded video and interstitials at the default location, through the static
 * Chartboost SDK with one delegate. init starts the SDK and turns on auto-caching, onStart
 * requests both ad types, and each lifecycle call is passed to the SDK with the activity. Two
 * flags connect delegate callbacks to show. A load failure makes later shows fail fast until a
 * cache succeeds, and a failure while a show is pending answers that show. onBackPressed returns
 * the SDK's answer, which AdVideoFactory passes on.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class X2ChartboostVideo extends BaseAdVideo {
    private static final String TAG               = "X2ChartboostVideo";
    private Activity activity;
    /**
     * Set by a rewarded-video load failure and cleared by a later successful cache; while set,
     * every show() reports failure and recaches.
     */
    private boolean videoLoadFailed = false;
    /**
     * Set while a shown video is on its way, so that a load failure meanwhile answers that show.
     */
    private boolean videoShowPending = false;

    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            X2Logger.i(TAG, "ChartboostDelegate - didCacheRewardedVideo: " + location);
            // A successful cache lets the next show try a real video again.
            videoLoadFailed = false;
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            X2Logger.i(TAG, "ChartboostDelegate - didCompleteRewardedVideo");
            // Success comes on completion, while videoShowPending stays set until the close
            // callback.
            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            X2Logger.i(TAG, "ChartboostDelegate - didFailToLoadRewardedVideo");
            videoLoadFailed = true;
            // The flag is cleared before reporting, so each pending show gets at most one failure
            // report; failures with no pending show are only recorded.
            if(videoShowPending) {
                videoShowPending = false;
                if(iAdVideoListener != null) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            super.didCloseRewardedVideo(location);
            X2Logger.i(TAG, "ChartboostDelegate - didCloseRewardedVideo");
            // After close, a later load failure is no longer tied to this show.
            videoShowPending = false;
        }
    };

    public X2ChartboostVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity         = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        this.adVideoName = AdSdkConstant.CHARTBOOST;

        Chartboost.startWithAppId(activity,
                activity.getString(R.string.chartboost_app_id),
                activity.getString(R.string.chartboost_app_signature));

        // The delegate is set before onCreate and before auto-caching is turned on, so callbacks
        // from those steps reach it.
        Chartboost.setDelegate(chartboostDelegate);
        Chartboost.onCreate(activity);
        Chartboost.setAutoCacheAds(true);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Fail-fast path: when a listener exists, it reports failure and requests both ad types
        // again instead of calling showRewardedVideo.
        if (videoLoadFailed) {
            if(iAdVideoListener != null){
                iAdVideoListener.onFailedAdVideo(adVideoName);

                Chartboost.cacheRewardedVideo(CBLocation.LOCATION_DEFAULT);
                Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
            }
        } else {
            // Set before the call so that a load failure during showRewardedVideo is forwarded as
            // this show's failure.
            videoShowPending = true;
            Chartboost.showRewardedVideo(CBLocation.LOCATION_DEFAULT);
        }
    }

    public void showInterstitialAds() {
        X2Logger.i(TAG, "call showChartboostInterstititalAds");
        boolean hasInterstitialCb = Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT);
        // Success is reported as soon as showInterstitial is called, not from a delegate callback.
        // With nothing cached, the method only requests a cache and reports nothing.
        if(hasInterstitialCb) {
            Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }
        else {
            X2Logger.i(TAG, "show interstitial chartboost fail ! => revmob show");
            Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        X2Logger.i(TAG, "onStart");

        Chartboost.onStart(activity);

        // Each start requests a rewarded video and an interstitial on top of auto-caching.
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

    @Override
    public boolean onBackPressed() {
        X2Logger.i(TAG, "onBackPressed");
        return Chartboost.onBackPressed();
    }
}
