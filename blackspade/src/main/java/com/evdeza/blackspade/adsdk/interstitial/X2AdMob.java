/*
 * Wraps a Google AdMob interstitial. Unlike the other wrappers, it builds the ad and starts the
 * first load in the constructor, not in init(). The ad unit id comes from a string resource, and
 * one AdListener reloads after every close so that a fresh ad can be waiting for the next show().
 * A show() that finds no loaded ad shows nothing and only starts a new load. This class never
 * calls iInterstitialListener, so load failures and closes are only logged.
 */
package com.evdeza.blackspade.adsdk.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;

public class X2AdMob extends BaseInterstitial {
	private static final String TAG = "X2AdMob";
	private InterstitialAd adMobInterstitial;
	private Activity activity;
	public X2AdMob(Activity activity, IInterstitialListener iInterstitialListener) {
		this.activity = activity;
		this.iInterstitialListener = iInterstitialListener;
		adMobInterstitial = new InterstitialAd(activity);
		adMobInterstitial.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial));
		// The listener is attached before the first load so that its callbacks also cover that
		// load.
		adMobInterstitial.setAdListener(adListener);
		requestNewInterstitial();
	}

	@Override
	public void init() {
		interstitialName = AdSdkConstant.ADMOB;
	}

	private AdListener adListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			X2Logger.i(TAG, "AdListener - onAdLoaded");
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			X2Logger.i(TAG, "AdListener - onAdFailedToLoad");
		}

		@Override
		public void onAdClosed() {
			super.onAdClosed();
			X2Logger.i(TAG, "AdListener - onAdClosed");
			// A shown AdMob interstitial cannot be shown again, so a new request is made after
			// each close.
			requestNewInterstitial();
		}
	};

	@Override
	public void show() {
		X2Logger.i(TAG, "show");
		if (adMobInterstitial.isLoaded()) {
			// isLoaded() is checked on the calling thread, but the display is posted to the UI
			// thread, so show() may be called from any thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adMobInterstitial.show();
				}
			});
		} else {
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
				.build();
        adMobInterstitial.loadAd(adRequest);
    }
}
