/*
 * Wraps a single MoPubInterstitial made in init() from the ad unit id in the mohub_ad_unit_id
 * resource. Its listener is attached before the first load so that it hears that load's result.
 * Success is reported as soon as an ad is shown, and failure only when show() finds no ad ready.
 * Load failures and clicks are only logged. Both show() and the dismiss handler use mInterstitial,
 * so init() must run before either.
 */
package com.evdeza.blackspade.adsdk.interstitial;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;

/**
 * MoPub wrapper. It loads in init(), again after each dismissed ad, and again on a show that finds
 * no ad ready.
 */
public class X2MoPub extends BaseInterstitial {
	private static final String TAG = "X2MoPub";
	private MoPubInterstitial mInterstitial;
	private Activity activity;

	public X2MoPub(Activity activity, IInterstitialListener iInterstitialListener) {
		this.activity = activity;
		this.iInterstitialListener = iInterstitialListener;
	}

	@Override
	public void init() {
		interstitialName = AdSdkConstant.MOPUB;

		mInterstitial = new MoPubInterstitial(activity,activity.getResources().getString(R.string.mohub_ad_unit_id));
		mInterstitial.setInterstitialAdListener(moPubAdListener);
		mInterstitial.load();
	}

	private MoPubInterstitial.InterstitialAdListener moPubAdListener = new MoPubInterstitial.InterstitialAdListener() {
		@Override
		public void onInterstitialLoaded(MoPubInterstitial interstitial) {
			X2Logger.i(TAG, "InterstitialAdListener - onInterstitialLoaded");
		}

		@Override
		public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
			X2Logger.i(TAG, "InterstitialAdListener - onInterstitialFailed");
		}

		@Override
		public void onInterstitialShown(MoPubInterstitial interstitial) {
			X2Logger.i(TAG, "InterstitialAdListener - onInterstitialShown");
			// Success fires on display, before the user closes the ad; the AppLovin and AirPush
			// wrappers report only on close.
			if (iInterstitialListener != null) {
				iInterstitialListener.onSuccessInterstitial(interstitialName);
			}
		}

		@Override
		public void onInterstitialClicked(MoPubInterstitial interstitial) {
			X2Logger.i(TAG, "InterstitialAdListener - onInterstitialClicked");
		}

		@Override
		public void onInterstitialDismissed(MoPubInterstitial interstitial) {
			X2Logger.i(TAG, "InterstitialAdListener - onInterstitialDismissed");
			mInterstitial.load();
		}
	};

	/**
	 * When the ad is not ready, nothing is shown: the listener hears of the failure and a new load
	 * starts.
	 */
	@Override
	public void show() {
		X2Logger.i(TAG, "show");
		if(mInterstitial.isReady())
		{
			X2Logger.i(TAG, "Interstitial is ready");
			mInterstitial.show();
		}
		else
		{
			X2Logger.i(TAG, "Interstitial is not ready");
			if (iInterstitialListener != null) {
				iInterstitialListener.onFailedInterstitial(interstitialName);
			}
			// The reload starts after the failure callback has returned, so a caller's reaction to
			// that failure runs before the new load begins.
			mInterstitial.load();
		}
	}
}
