/*
 * Wraps StartApp. init() only starts the SDK with the app id from a string resource. Each show()
 * creates a fresh StartAppAd and loads it, and the receive callback then shows it. Every outcome
 * path sets startAppAd to null: a hidden ad reports success, while a failed load or an ad that is
 * not displayed reports failure. onPause and onResume forward to the current ad only while one
 * exists, that is, between a show() and its outcome.
 */
package com.evdeza.blackspade.adsdk.interstitial;

import android.app.Activity;

import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class X2StartApp extends BaseInterstitial {
	private static final String TAG = "X2StartApp";
	private StartAppAd startAppAd;
	private Activity activity;

	public X2StartApp(Activity activity, IInterstitialListener iInterstitialListener) {
		this.activity = activity;
		this.iInterstitialListener = iInterstitialListener;
	}

	@Override
	public void init() {
		interstitialName = AdSdkConstant.STARTAPP;
		StartAppSDK.init(activity, activity.getString(R.string.start_app_app_id), true);

	}

	private AdDisplayListener adDisplayListener = new AdDisplayListener() {
		@Override
		public void adHidden(Ad ad) {
			X2Logger.i(TAG, "AdDisplayListener - adHidden");
			if (iInterstitialListener != null) {
				iInterstitialListener.onSuccessInterstitial(interstitialName);
			}
			// Clearing the field ends this ad's lifecycle forwarding, so onPause and onResume skip
			// it until the next show().
			startAppAd = null;
		}

		@Override
		public void adDisplayed(Ad ad) {
			X2Logger.i(TAG, "AdDisplayListener - adDisplayed");
		}

		@Override
		public void adClicked(Ad ad) {
			X2Logger.i(TAG, "AdDisplayListener - adClicked");
		}

		@Override
		public void adNotDisplayed(Ad ad) {
			X2Logger.i(TAG, "AdDisplayListener - adNotDisplayed");
			if (iInterstitialListener != null) {
				iInterstitialListener.onFailedInterstitial(interstitialName);
			}
			// As in adHidden, the ad is dropped, so a later show() always starts from a new
			// object.
			startAppAd = null;
		}
	};

	@Override
	public void onPause() {
		if (startAppAd != null)
			startAppAd.onPause();
	}

	@Override
	public void onResume() {
		if (startAppAd != null)
			startAppAd.onResume();
	}

	/**
	 * A received ad is shown; a failed receive is told to the listener and also clears startAppAd.
	 */
	private AdEventListener adEventListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad ad) {
			X2Logger.i(TAG, "AdEventListener - onFailedToReceiveAd");
			// This shows the object held in the field, not the ad parameter. If show() ran again
			// before this callback, the field already holds the newer StartAppAd.
			startAppAd.showAd(adDisplayListener);
		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
			X2Logger.i(TAG, "AdEventListener - onFailedToReceiveAd " + ad.getErrorMessage());
			if (iInterstitialListener != null) {
				iInterstitialListener.onFailedInterstitial(interstitialName);
			}
			// A failed receive also clears the field, so no lifecycle calls reach an ad that never
			// loaded.
			startAppAd = null;
		}
	};

	/**
	 * Only loads the fresh object; adEventListener shows it once received. The display result
	 * arrives only through adDisplayListener.
	 */
	@Override
	public void show() {
		X2Logger.i(TAG, "show");
		// Each call replaces the field, so any earlier StartAppAd no longer gets onPause or
		// onResume.
		startAppAd = new StartAppAd(activity);
		if (startAppAd != null) {
			startAppAd.loadAd(adEventListener);
		}
	}
}
