/*
 * Wraps the AdBuddiz SDK as a rewarded-video provider, with a separate interstitial path. init
 * registers the publisher key and the delegate, then starts caching interstitials and fetching a
 * rewarded video. show() plays a ready video or reports failure, and both paths request the next
 * fetch. Success reaches the listener only through the delegate's didComplete.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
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

	/**
	 * Only didComplete reaches the listener. An unfinished or failed video is only logged or
	 * ignored, so the delegate reports no failure.
	 */
	private AdBuddizRewardedVideoDelegate adBuddizRewardedVideoDelegate = new AdBuddizRewardedVideoDelegate() {
        public void didComplete() {
            if (iAdVideoListener != null) {
            	iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        public void didNotComplete() {

        }

		public void didFetch() {
			X2Logger.i(TAG, "didFetch ");
		}

		public void didFail(AdBuddizRewardedVideoError error) {
            X2Logger.i(TAG, "didFail " + error.getName());
		}
    };

	@Override
	public void init() {
		X2Logger.i(TAG, "init");

		adVideoName = AdSdkConstant.ADBUDDIZ;
		AdBuddiz.setPublisherKey(activity.getString(R.string.adbuddiz_publisher_id));
        AdBuddiz.RewardedVideo.setDelegate(adBuddizRewardedVideoDelegate);
        AdBuddiz.cacheAds(activity);
        AdBuddiz.RewardedVideo.fetch(activity);
	}

	@Override
	public void show() {
        // Fetching after each show keeps a video loading for the next call. When nothing is ready,
        // failure is reported at once while a new fetch starts.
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
	 * Reports nothing to the listener in either case; a missing ad only triggers a new cache
	 * request.
	 */
	public void showInterstitialAds(){
        if(AdBuddiz.isReadyToShowAd(activity)) {
            AdBuddiz.showAd(activity);
            AdBuddiz.cacheAds(activity);
        } else {
            AdBuddiz.cacheAds(activity);
            X2Logger.e(TAG, "don't have adbuddiz Interstitital ads");
        }
    }
}
