/*
 * Wraps AdColony rewarded video for one activity. init configures the SDK with a client-options
 * string and with the app and zone IDs from resources. show builds a fresh ad object for the zone
 * on each call, and the shared listener turns the finished attempt into success or failure. Pause
 * and resume reach AdColony only once show has created an ad.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Helper;
import com.evdeza.blackspade.utils.X2Logger;

public class X2AdColonyVideo extends BaseAdVideo {
    private static final String TAG = "X2AdColonyVideo";
    private Activity activity;
    private AdColonyVideoAd adColonyVideoAd;

    public X2AdColonyVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");

        adVideoName = AdSdkConstant.ADCOLONY_GBJ;
        // Example: an app version of 1.2 gives "version:1.2,store:google".
        String clientOptions = "version:" + X2Helper.getAppVersion(activity) + ",store:google";
        AdColony.configure(activity, clientOptions,
                activity.getString(R.string.adcolony_app_id),
                activity.getString(R.string.adcolony_zone_id));
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Each call replaces the previous ad object, but all of them report to the same
        // adColonyAdListener.
        adColonyVideoAd = new AdColonyVideoAd(activity.getString(R.string.adcolony_zone_id)).withListener(adColonyAdListener);
        if (adColonyVideoAd.isReady()) {
            adColonyVideoAd.show();
        } else {
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    private AdColonyAdListener adColonyAdListener = new AdColonyAdListener() {
        @Override
        public void onAdColonyAdStarted(AdColonyAd ad) {
            X2Logger.i(TAG, "AdColonyAdListener - onAdColonyAdStarted");
        }

        @Override
        public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
            X2Logger.i(TAG, "AdColonyAdListener - onAdColonyAdAttemptFinished");
            // Success only when the ad was actually shown; an attempt that showed no ad is a
            // failure.
            if (ad.shown()) {
                if (iAdVideoListener != null) {
                    iAdVideoListener.onSuccessAdVideo(adVideoName);
                }
            } else if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        X2Logger.i(TAG, "onResume");
        // adColonyVideoAd is non-null only after the first show, so before any show no resume or
        // pause is sent.
        if (adColonyVideoAd != null) {
            AdColony.resume(activity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        X2Logger.i(TAG, "onPause");
        if (adColonyVideoAd != null) {
            AdColony.pause();
        }
    }
}
