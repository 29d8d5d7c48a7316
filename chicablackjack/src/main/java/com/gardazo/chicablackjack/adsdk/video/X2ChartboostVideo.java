/*
 * Wraps the Chartboost SDK as a rewarded-video provider and an interstitial source, all at the
 * Default location. init starts the SDK with the app id and signature and registers the delegate.
 * The lifecycle hooks forward to the SDK, and onStart also requests caching. show() either fails
 * at once on a known load failure, or starts the video and waits. The delegate then reports
 * success on completion, or failure if loading fails while the show is pending. onBackPressed
 * hands the back key to the SDK.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;

public class X2ChartboostVideo extends BaseAdVideo {
    private static final String TAG = "X2ChartboostVideo";

	private Activity activity;

    /**
     * Set by a load failure and cleared by a later successful cache; while set, show() reports
     * failure.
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

    /**
     * didCompleteRewardedVideo reports success but leaves videoShowPending set until
     * didCloseRewardedVideo clears it. A video closed without completing reports nothing.
     */
    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        @Override
        public void didCloseRewardedVideo(String location) {
            super.didCloseRewardedVideo(location);
            X2Logger.i(TAG, "ChartboostDelegate - didCloseRewardedVideo");
            videoShowPending = false;
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            X2Logger.i(TAG, "ChartboostDelegate - didCompleteRewardedVideo");
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            X2Logger.i(TAG, "ChartboostDelegate - didCacheRewardedVideo: " + location);
            videoLoadFailed = false;
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            X2Logger.i(TAG, "ChartboostDelegate - didFailToLoadRewardedVideo");
            // Marks the failure for the next show(), and answers a show() waiting for its video.
            videoLoadFailed = true;
            if (videoShowPending) {
                videoShowPending = false;
                if (iAdVideoListener != null) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        }
    };

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
	    adVideoName = AdSdkConstant.CHARTBOOST;

	    // The delegate is set right after start, before onCreate and auto caching, so load
	    // callbacks from then on reach it.
	    Chartboost.startWithAppId(activity, activity.getString(R.string.chartboost_app_id), activity.getString(R.string.chartboost_app_signature));
	    Chartboost.setDelegate(chartboostDelegate);
        Chartboost.onCreate(activity);
        Chartboost.setAutoCacheAds(true);
    }

    /**
     * Example: with no failure held, show() sets videoShowPending and asks for the video. If
     * loading then fails, the delegate sets videoLoadFailed and reports failure. The next show()
     * reports failure at once and requests new caches, and a later didCacheRewardedVideo clears
     * the flag so show() tries the video again.
     */
    @Override
    public void show() {
    	X2Logger.i(TAG, "show");
        if(videoLoadFailed) {
            if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
                // These cache requests run only when a listener is set.
                Chartboost.cacheRewardedVideo("Default");
                Chartboost.cacheInterstitial("Default");
            }
        } else {
            videoShowPending = true;
            Chartboost.showRewardedVideo("Default");
        }
    }

    public void showInterstitialAds() {
        X2Logger.i(TAG, "call showChartboostInterstititalAds");
        // Success is reported as soon as the show is requested, not when the interstitial closes.
        // With no cached interstitial, only a cache request is made.
        if (Chartboost.hasInterstitial("Default")) {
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
        X2Logger.i(TAG, "onStart");
        Chartboost.onStart(this.activity);
        // Cache the videos and interstitial
        Chartboost.cacheRewardedVideo("Default");
        Chartboost.cacheInterstitial("Default");
    }

    @Override
    public void onResume() {
    	super.onResume();
    	X2Logger.i(TAG, "onResume");
        Chartboost.onResume(this.activity);
    }

    @Override
    public void onPause() {
    	super.onPause();
    	X2Logger.i(TAG, "onPause");
        Chartboost.onPause(this.activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        X2Logger.i(TAG, "onStop");
        Chartboost.onStop(this.activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
	    X2Logger.i(TAG, "onDestroy");
        Chartboost.onDestroy(this.activity);
    }

    /**
     * AdVideoFactory.onBackPressed returns this value and asks only the Chartboost entry.
     */
    @Override
    public boolean onBackPressed() {
	    X2Logger.i(TAG, "onBackPressed");
        return Chartboost.onBackPressed();
    }
}
