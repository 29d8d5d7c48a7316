/*
 * Wraps an interstitial-video SDK as a rewarded-video provider; the SDK is configured through its
 * AdConfig and played through its Main object. Load failures may arrive before or after show() is
 * called, so two flags pair them. videoLoadFailed holds a failure that came first, and
 * videoShowAttempted marks a show that is waiting for a result. Each failure is then reported
 * once, either from setVideoLoadFailed or from the next show(). Closing the ad is reported as
 * success.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.Main;

public class X2AirPushVideo extends BaseAdVideo {
    private static final String TAG = "X2AirPushVideo";

	private Activity activity;

	private Main main;

	public X2AirPushVideo(Activity activity, IAdVideoListener iAdVideoListener) {
		this.activity = activity;
		this.iAdVideoListener = iAdVideoListener;
	}

	/**
	 * Set by a load failure that arrives with no show waiting; the next show() consumes it.
	 */
	private boolean videoLoadFailed = false;

	/**
	 * True from show() until the ad closes or a failure is reported.
	 */
	private boolean videoShowAttempted = false;

	/**
	 * Reports failure now only if show() was already called; otherwise show() reports it later.
	 * Either way it is reported once.
	 */
	public void setVideoLoadFailed() {
		videoLoadFailed = true;
		if(videoShowAttempted && iAdVideoListener != null) {
			videoLoadFailed = false;
			videoShowAttempted = false;
			iAdVideoListener.onFailedAdVideo(adVideoName);
		}
	}

	/**
	 * The integration-error, ad-error and no-ad callbacks all count as a load failure. Apart from
	 * onAdClosed, the other callbacks only log.
	 */
	private com.vbkpziwu.zuxbwpte238669.AdListener adListener = new com.vbkpziwu.zuxbwpte238669.AdListener() {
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
            // Success is reported on close whether or not the video was watched to the end.
            X2Logger.i(TAG, "AdListener - onAdClosed");
            videoShowAttempted = false;
            if (iAdVideoListener != null) {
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

	@Override
	public void init() {
		X2Logger.i(TAG, "init");

		adVideoName = AdSdkConstant.AIRPUSH;
		// Integer.parseInt throws NumberFormatException if the app id resource is not a plain
		// integer.
		AdConfig.setAppId(Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id)));
		AdConfig.setApiKey(activity.getResources().getString(R.string.airpush_api_key));
		// All config, the listener included, is set before Main is built from the activity.
		AdConfig.setAdListener(adListener);
		AdConfig.setCachingEnabled(false);
		AdConfig.setPlacementId(0);

		main = new Main(activity);
	}

	/**
	 * Example: an error arrives before any show, so videoLoadFailed is held. show() then reports
	 * failure and returns without starting an ad, and the following show() calls
	 * startInterstitialAd. An error that arrives after show() is instead reported at once by
	 * setVideoLoadFailed.
	 */
	@Override
	public void show() {
		X2Logger.i(TAG, "show");
		videoShowAttempted = true;
		// A held failure is reported by this show alone; the next show loads again.
		if(videoLoadFailed) {
			videoLoadFailed = false;
			videoShowAttempted = false;
			if(iAdVideoListener != null) {
				iAdVideoListener.onFailedAdVideo(adVideoName);
			}
			return;
		}
		main.startInterstitialAd(AdConfig.AdType.video);
	}

	/**
	 * These lifecycle overrides only call the base class.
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
}
