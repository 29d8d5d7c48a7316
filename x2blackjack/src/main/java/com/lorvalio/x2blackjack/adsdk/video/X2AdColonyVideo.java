/*
 * Drives AdColony rewarded video for one zone. init configures the SDK with a client-option
 * string, the app id and the zone id. Each show builds a fresh ad object bound to the shared
 * listener, then either plays it or reports failure immediately. The outcome of a played ad comes
 * back through onAdColonyAdAttemptFinished. Pause and resume are passed to the SDK only once show
 * has created an ad.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Helper;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

public class X2AdColonyVideo extends BaseAdVideo {
    private static final String TAG = "X2AdColonyVideo";
    private Activity activity;
    /**
     * Null until the first show; the lifecycle methods use this to skip SDK calls before any ad
     * exists.
     */
    private AdColonyVideoAd adColonyVideoAd;
    private AdColonyAdListener adColonyAdListener = new AdColonyAdListener() {
        @Override
        public void onAdColonyAdStarted(AdColonyAd ad) {
            X2Logger.i(TAG, "AdColonyAdListener - onAdColonyAdStarted");
        }

        @Override
        public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
            X2Logger.i(TAG, "AdColonyAdListener - onAdColonyAdAttemptFinished");
            // shown() alone decides the result: true reports success, false reports failure.
            if(adColonyAd.shown()){
                if(iAdVideoListener != null) {
                    iAdVideoListener.onSuccessAdVideo(adVideoName);
                }
            } else if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    };

    public X2AdColonyVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity         = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        this.adVideoName = AdSdkConstant.ADCOLONY_GBJ;

        // If the app version were 2.1, this would give "version:2.1,store:google".
        String clientOption = "version:" + X2Helper.getAppVersion(activity) + ",store:google";
        AdColony.configure(activity, clientOption , activity.getString(R.string.adcolony_app_id), activity.getString(R.string.adcolony_zone_id));
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        adColonyVideoAd = new AdColonyVideoAd(activity.getString(R.string.adcolony_zone_id)).withListener(adColonyAdListener);
        // A not-ready ad is never shown, so its failure is reported here, not through the listener
        // callback.
        if (adColonyVideoAd.isReady()) {
            adColonyVideoAd.show();
        } else {
            if(iAdVideoListener != null){
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        X2Logger.i(TAG, "onResume");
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
