/*
 * Wraps the AdColony SDK as a rewarded-video provider. init configures the SDK with a client
 * options string and with the app and zone ids from resources. Each show() builds a fresh ad for
 * that zone with the listener attached, and the listener turns a finished attempt into success or
 * failure. The pause and resume hooks reach the SDK only once an ad has been built.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Helper;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

public class X2AdColonyVideo extends BaseAdVideo {
    private static final String TAG= "X2AdColonyVideo";
    private Activity activity;
    private AdColonyVideoAd adColonyVideoAd;

	public X2AdColonyVideo(Activity activity, IAdVideoListener iAdVideoListener) {
		this.activity = activity;
		this.iAdVideoListener = iAdVideoListener;
	}

    /** Listener to handle AdColony Ad events. */
    private AdColonyAdListener adColonyAdListener = new AdColonyAdListener() {
        @Override public void onAdColonyAdAttemptFinished( AdColonyAd ad ) {
            X2Logger.i(TAG, "AdColonyAdListener - onAdColonyAdAttemptFinished");
            // ad.shown() tells an attempt that played from one that ended without playing.
            if (ad.shown() && iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            } else if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }

        @Override public void onAdColonyAdStarted( AdColonyAd ad ) {
            X2Logger.i(TAG, "AdColonyAdListener - onAdColonyAdStarted");
        }
    };

	@Override
	public void init() {
		X2Logger.i(TAG, "init");

        adVideoName = AdSdkConstant.ADCOLONY_GBJ;
        // Yields version:<app version>,store:google, with the version read through X2Helper.
        String clientOptions = "version:" + X2Helper.getAppVersion(activity) + ",store:google";
        AdColony.configure( activity, clientOptions, activity.getString(R.string.adcolony_app_id), activity.getString(R.string.adcolony_zone_id));
	}

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // A new ad object per call replaces the one kept before. This field is what lets onResume
        // and onPause tell whether any show has happened.
        adColonyVideoAd = new AdColonyVideoAd( activity.getString(R.string.adcolony_zone_id) ).withListener( adColonyAdListener );
        // When the ad is not ready, failure is reported at once instead of waiting for the
        // listener.
        if (adColonyVideoAd.isReady()) {
            adColonyVideoAd.show();
        } else if (iAdVideoListener != null) {
        	iAdVideoListener.onFailedAdVideo(adVideoName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        X2Logger.i(TAG, "onResume");
        // Before the first show() this field is null, so the SDK is neither resumed nor paused.
        if(adColonyVideoAd != null) {
            AdColony.resume( activity );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        X2Logger.i(TAG, "onPause");
        if(adColonyVideoAd != null) {
            AdColony.pause();
        }
    }
}
