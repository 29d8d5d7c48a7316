/*
 * Wraps a RevMob session started in init() with one listener, which show() passes again for each
 * full-screen ad. Success is reported when an ad is displayed, and failure when an ad is not
 * received. Session, dismiss and click events are only logged. revmob stays null until init()
 * runs, so calling show() before then throws NullPointerException.
 */
package com.evdeza.blackspade.adsdk.interstitial;

import android.app.Activity;

import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

public class X2RevMob extends BaseInterstitial {
	private static final String TAG = "X2RevMob";
	private Activity activity;
	private RevMob revmob;

	public X2RevMob(Activity activity, IInterstitialListener iInterstitialListener) {
		this.activity = activity;
		this.iInterstitialListener = iInterstitialListener;
	}

	@Override
	public void init() {
		interstitialName = AdSdkConstant.REVMOB;
		// The session and each full-screen ad share this one listener, so session events and ad
		// events arrive at the same object.
		revmob = RevMob.startWithListener(activity, revmobListener);
	}

	private RevMobAdsListener revmobListener = new RevMobAdsListener() {
		@Override
		public void onRevMobSessionIsStarted() {
			X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionIsStarted");
		}

		@Override
		public void onRevMobSessionNotStarted(String message) {
			X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionNotStarted");
		}

		@Override
		public void onRevMobAdReceived() {
			X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdReceived");
		}

		@Override
		public void onRevMobAdNotReceived(String message) {
			X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdNotReceived");
			if (iInterstitialListener != null) {
				iInterstitialListener.onFailedInterstitial(interstitialName);
			}
		}

		@Override
		public void onRevMobAdDismissed() {
			X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdDismissed");
		}

		@Override
		public void onRevMobAdClicked() {
			X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdClicked");
		}

		@Override
		public void onRevMobAdDisplayed() {
			X2Logger.i(TAG, "RevMobAdsListener - onRevMobAdDisplayed");
			// Success is reported at display time; dismissal only logs.
			if (iInterstitialListener != null) {
				iInterstitialListener.onSuccessInterstitial(interstitialName);
			}
		}
	};

	@Override
	public void show() {
		X2Logger.i(TAG, "show");
		revmob.showFullscreen(activity, revmobListener);
	}
}
