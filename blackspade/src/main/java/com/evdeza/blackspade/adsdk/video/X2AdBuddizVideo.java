/*
 * Wraps the AdBuddiz SDK's static rewarded-video and interstitial calls for one activity. init
 * sets the publisher key, registers the delegate, starts caching interstitials and fetches a
 * rewarded video. show plays a ready video or reports failure at once, and it fetches another
 * video either way. Success reaches the listener only from the delegate's didComplete.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizRewardedVideoDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizRewardedVideoError;

public class X2AdBuddizVideo extends BaseAdVideo {
    private static final String TAG = "X2AdBuddizVideo";
    private Activity activity;

    public X2AdBuddizVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        // Set here and not in the constructor, so adVideoName is null until init runs.
        adVideoName = AdSdkConstant.ADBUDDIZ;
        AdBuddiz.setPublisherKey(activity.getString(R.string.adbuddiz_publisher_id));
        AdBuddiz.RewardedVideo.setDelegate(adBuddizRewardedVideoDelegate);
        AdBuddiz.cacheAds(activity);
        AdBuddiz.RewardedVideo.fetch(activity);
    }
    /**
     * Fetch results and errors are only logged, and didNotComplete does nothing, so an unfinished
     * video sends the listener no callback.
     */
    private AdBuddizRewardedVideoDelegate adBuddizRewardedVideoDelegate = new AdBuddizRewardedVideoDelegate() {
        @Override
        public void didFetch() {
            X2Logger.i(TAG, "didFetch ");
        }
        @Override
        public void didFail(AdBuddizRewardedVideoError error) {
            X2Logger.i(TAG, "didFail " + error.getName());
        }
        @Override
        public void didNotComplete() {

        }
        @Override
        public void didComplete() {
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }
    };

    @Override
    public void show() {
        // Fetching right after show gets the next video ready for a later call.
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

    /**
     * Lets callers check readiness without triggering a fetch or a listener callback.
     */
    public boolean isRewardAdsReady() {
        return AdBuddiz.RewardedVideo.isReadyToShow(activity);
    }
    /**
     * Interstitials never call the listener; a missing ad only starts caching for the next try.
     */
    public void showInterstitialAds() {
        if (AdBuddiz.isReadyToShowAd(activity)) {
            AdBuddiz.showAd(activity);
            AdBuddiz.cacheAds(activity);
        } else {
            AdBuddiz.cacheAds(activity);
            X2Logger.e(TAG, "don't have adbuddiz Interstitital ads");
        }
    }
}
