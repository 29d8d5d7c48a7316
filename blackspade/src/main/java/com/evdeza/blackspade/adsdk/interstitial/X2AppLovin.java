/*
 * Wraps an AppLovin interstitial dialog, built in init() once the SDK is initialized, with
 * separate listeners for display and for loading. show() displays only when the dialog reports an
 * ad ready. Otherwise it reports a failure at once and does not ask for a load. Success is
 * reported when a shown ad is hidden. Failure is reported when a load fails or when show() finds
 * nothing ready.
 */
package com.evdeza.blackspade.adsdk.interstitial;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;

public class X2AppLovin extends BaseInterstitial {
	private static final String TAG = "X2AppLovin";
	private Activity activity;
	private AppLovinInterstitialAdDialog adDialog;

	public X2AppLovin(Activity activity, IInterstitialListener iInterstitialListener) {
		this.activity = activity;
		this.iInterstitialListener = iInterstitialListener;
	}
	@Override
	public void init() {
		interstitialName = AdSdkConstant.APPLOVIN;
		// The SDK is initialized before the dialog is created from its instance, which the next
		// line needs.
		AppLovinSdk.initializeSdk(activity);
		adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
		adDialog.setAdDisplayListener(appLovinAdDisplayListener);
		adDialog.setAdLoadListener(appLovinAdLoadListener);
	}

	private AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {
		@Override
		public void adDisplayed(AppLovinAd appLovinAd) {
			X2Logger.i(TAG, "AppLovinAdDisplayListener - adDisplayed");
		}

		@Override
		public void adHidden(AppLovinAd appLovinAd) {
			// Hiding, not displaying, counts as success, so the caller hears of it only after the
			// user closes the ad.
			X2Logger.i(TAG, "AppLovinAdDisplayListener - adHidden");
			if (iInterstitialListener != null) {
				iInterstitialListener.onSuccessInterstitial(interstitialName);
			}
		}
	};

	private AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
		@Override
		public void adReceived(AppLovinAd appLovinAd) {
			X2Logger.i(TAG, "AppLovinAdLoadListener - adReceived");
		}

		@Override
		public void failedToReceiveAd(int errorCode) {
			X2Logger.i(TAG, "AppLovinAdLoadListener - failedToReceiveAd");
			if (iInterstitialListener != null) {
				iInterstitialListener.onFailedInterstitial(interstitialName);
			}
		}
	};

	@Override
	public void show() {
		X2Logger.i(TAG, "show");
		// adDialog is null until init() runs, so calling show() before init() throws
		// NullPointerException.
		if (adDialog.isAdReadyToDisplay()) {
			adDialog.show();
		} else {
			if (iInterstitialListener != null)
				iInterstitialListener.onFailedInterstitial(interstitialName);
		}
	}
}
