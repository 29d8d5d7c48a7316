/*
 * Wraps the library's rewarded video and interstitial ads for one activity. init sets the
 * publisher key and delegate and starts caching and fetching. show plays a ready video or reports
 * failure at once, and the delegate's didComplete reports success later.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizRewardedVideoDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizRewardedVideoError;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2AdBuddizVideo extends BaseAdVideo {

    private static final String TAG = "X2AdBuddizVideo";
    private Activity activity;


    public X2AdBuddizVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;

    }

    @Override
    public void init() {
        X2Logger.i(TAG,"init");
        adVideoName = AdSdkConstant.ADBUDDIZ;
        AdBuddiz.setPublisherKey(activity.getString(R.string.adbuddiz_publisher_id));
        AdBuddiz.RewardedVideo.setDelegate (adBuddizRewardedVideoDelegate);
        AdBuddiz.cacheAds(activity);
        AdBuddiz.RewardedVideo.fetch(activity);
    }



    /**
     * Readiness is checked per call, and each path ends with a fetch, so a video is requested for
     * the next call whether or not this one played.
     */
    @Override
    public void show() {
        if (AdBuddiz.RewardedVideo.isReadyToShow(activity)) {
            AdBuddiz.RewardedVideo.show(activity);
            AdBuddiz.RewardedVideo.fetch(activity);

        } else {
            AdBuddiz.RewardedVideo.fetch(activity);
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    public boolean isRewardAdsReady() {
        return AdBuddiz.RewardedVideo.isReadyToShow(activity);
    }


    /**
     * Built as a field initializer, so it already exists when init hands it to the library.
     */
    private AdBuddizRewardedVideoDelegate adBuddizRewardedVideoDelegate = new AdBuddizRewardedVideoDelegate() {

        @Override
        public void didComplete() {
            //here, we trigger event
            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }

        }

        // A video left unfinished produces no listener call, neither success nor failure.
        @Override
        public void didNotComplete() {
            // do nothing

        }

        @Override
        public void didFetch() {
            X2Logger.i(TAG, "didFetch ");
        }

        @Override
        public void didFail(AdBuddizRewardedVideoError error) {
            X2Logger.i(TAG, "didFail " + error.getName());
        }

    };

    /**
     * No listener call either way; when no ad is ready it only requests one.
     */
    public void showInterstitialAds() {
        if(AdBuddiz.isReadyToShowAd(activity)) {
            AdBuddiz.showAd(activity);
            AdBuddiz.cacheAds(activity);
        }	else {

            AdBuddiz.cacheAds(activity);
            X2Logger.e(TAG, "don't have adbuddiz Interstitital ads");
        }
    }

}
