/*
 * Wraps the AdBuddiz SDK for both a rewarded video and an interstitial, and reports rewarded
 * outcomes to the listener by name. init sets the publisher key and delegate and starts caching.
 * show plays a ready video or reports failure at once, and every show path also fetches the next
 * video.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizRewardedVideoDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizRewardedVideoError;

public class X2AdBuddizVideo extends BaseAdVideo {
    private static final String TAG = "X2AdBuddizVideo";
    private Activity activity;
    /**
     * Only didComplete reaches the listener; fetch and failure callbacks just log, and an
     * unfinished video reports nothing.
     */
    private AdBuddizRewardedVideoDelegate adBuddizRewardedVideoDelegate = new AdBuddizRewardedVideoDelegate(){
        @Override
        public void didFetch() {
            X2Logger.i(TAG, "didFetch ");
        }

        @Override
        public void didFail(AdBuddizRewardedVideoError adBuddizRewardedVideoError) {
            X2Logger.i(TAG, "didFail " + adBuddizRewardedVideoError.getName());
        }

        @Override
        public void didComplete() {
            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        @Override
        public void didNotComplete() {

        }
    };

    public X2AdBuddizVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity         = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        // The name is set here rather than in the constructor, so init must run before callbacks
        // carry it.
        this.adVideoName = AdSdkConstant.ADBUDDIZ;

        AdBuddiz.setPublisherKey(activity.getString(R.string.adbuddiz_publisher_id));
        AdBuddiz.RewardedVideo.setDelegate(adBuddizRewardedVideoDelegate);
        AdBuddiz.cacheAds(activity);
        AdBuddiz.RewardedVideo.fetch(activity);
    }

    @Override
    public void show() {
        if(AdBuddiz.RewardedVideo.isReadyToShow(activity)){
            AdBuddiz.RewardedVideo.show(activity); 
            // Fetching right after show prepares a video for the next call.
            AdBuddiz.RewardedVideo.fetch(activity);
        }
        else{
            AdBuddiz.RewardedVideo.fetch(activity);
            if(iAdVideoListener != null){
               iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    /**
     * Readiness check only; unlike show, it starts no fetch.
     */
    public boolean isRewardAdsReady(){
        return(AdBuddiz.RewardedVideo.isReadyToShow(activity));
    }
    /**
     * Plays an interstitial if one is ready and recaches either way; the listener is never told
     * the result.
     */
    public void showInterstitialAds(){
        if(AdBuddiz.isReadyToShowAd(activity)) {
            AdBuddiz.showAd(activity);
            AdBuddiz.cacheAds(activity);
        } else {
            AdBuddiz.cacheAds(activity);
            X2Logger.e(TAG,"don't have adbuddiz Interstitital ads");
        }
    }
}
