/*
 * Wraps the AirPush SDK. init() passes the app id, API key, listener, caching flag and placement
 * to AdConfig, and only then creates the Main object that both show() and show360Banner() use.
 * Both therefore need init() first. show() asks for a smartwall interstitial, and show360Banner()
 * starts a 360 banner. Among all the listener callbacks, only onAdClosed reports to
 * iInterstitialListener, as a success. Errors, integration problems and missing ads are only
 * logged, so this wrapper never reports a failure.
 */
package com.evdeza.blackspade.adsdk.interstitial;

import android.app.Activity;

import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.AdListener;
import com.vbkpziwu.zuxbwpte238669.Main;

public class X2AirPush extends BaseInterstitial {
	private static final String TAG = "X2AirPush";
	private Main main;
	private Activity activity;

	public X2AirPush(Activity activity, IInterstitialListener iInterstitialListener) {
		this.activity = activity;
		this.iInterstitialListener = iInterstitialListener;
	}

	@Override
	public void init() {
		interstitialName = AdSdkConstant.AIRPUSH;
		// The app id resource must be a decimal integer string. Otherwise parseInt throws
		// NumberFormatException, and init() stops before main is created.
		AdConfig.setAppId(Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id)));
		AdConfig.setApiKey(activity.getResources().getString(R.string.airpush_api_key));
		AdConfig.setAdListener(adListener);
		AdConfig.setCachingEnabled(false);
		AdConfig.setPlacementId(0);
		// Main is built last, after all the AdConfig calls. Until then main is null, and show() or
		// show360Banner() would throw NullPointerException.
		main = new Main(activity);
	}

	private AdListener adListener = new AdListener() {
		@Override
		public void onIntegrationError(String errorMessage) {
			X2Logger.i(TAG, "AdListener - onIntegrationError");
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
		}

		@Override
		public void onAdClosed() {
			// A close counts as success, so the result arrives only after the user dismisses the
			// ad.
			X2Logger.i(TAG, "AdListener - onAdClosed");
			if (iInterstitialListener != null) {
				iInterstitialListener.onSuccessInterstitial(interstitialName);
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
		}
	};


	@Override
	public void show() {
		X2Logger.i(TAG, "show");
		main.startInterstitialAd(AdConfig.AdType.smartwall);
	}

	public void show360Banner() {

		main.start360BannerAd(activity);
	}
}
