/*
 * init() configures PlayHaven, sends an open request and builds one Placement named after
 * interstitialName, whose listener reports results. show() opens that placement in a full-screen
 * activity. Failed content reports a failure, and dismissed content reports a success whatever the
 * dismiss type. Loaded content is only logged.
 */
package com.evdeza.blackspade.adsdk.interstitial;

import android.app.Activity;
import android.os.Bundle;

import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

/**
 * PlayHaven wrapper. Its placement listener tells iInterstitialListener how the content ends.
 */
public class X2PlayHaven extends BaseInterstitial {
	private static final String TAG = "X2PlayHaven";
	private Activity activity;
	private Placement placement;

	public X2PlayHaven(Activity activity, IInterstitialListener iInterstitialListener) {
		this.activity = activity;
		this.iInterstitialListener = iInterstitialListener;
	}

	@Override
	public void init() {
		interstitialName = AdSdkConstant.PLAYHAVEN;
		try {
			// configure is given resource ids rather than strings. If it throws
			// PlayHavenException, the exception is only logged and init() goes on, still sending
			// the open request and building the placement.
			PlayHaven.configure(activity, R.string.playhaven_token, R.string.playhaven_secret);
		} catch (PlayHavenException e) {
			X2Logger.e(TAG, e.toString());
		}
		OpenRequest openRequest = new OpenRequest();
		openRequest.send(activity);
		// The placement is named after interstitialName, and show() opens this placement.
		placement = new Placement(interstitialName);
		// The listener is set here, before any show(), so that contentFailed and contentDismissed
		// reach iInterstitialListener.
		placement.setListener(placementListener);
	}

	private PlacementListener placementListener = new PlacementListener() {
		@Override
		public void contentLoaded(Placement placement) {
			X2Logger.i(TAG, "PlacementListener - contentLoaded");
		}

		@Override
		public void contentFailed(Placement placement, PlayHavenException e) {
			X2Logger.i(TAG, "PlacementListener - contentFailed");
			if (iInterstitialListener != null) {
				iInterstitialListener.onFailedInterstitial(interstitialName);
			}
		}

		@Override
		public void contentDismissed(Placement placement, PlayHavenView.DismissType dismissType, Bundle bundle) {
			X2Logger.i(TAG, "PlacementListener - contentDismissed");
			if (iInterstitialListener != null) {
				iInterstitialListener.onSuccessInterstitial(interstitialName);
			}
		}
	};

	@Override
	public void show() {
		X2Logger.i(TAG, "show");
		// Opens a full-screen activity for the placement from init(), each call a new activity.
		activity.startActivity(FullScreen.createIntent(activity, placement));
	}
}
