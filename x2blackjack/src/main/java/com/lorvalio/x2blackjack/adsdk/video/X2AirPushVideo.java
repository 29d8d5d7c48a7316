/*
 * Drives an interstitial video from the ad SDK whose classes are AdConfig, AdListener and Main,
 * turning its callbacks into success or failure reports. init sets the app id, API key, listener,
 * caching off and placement 0, then builds Main. Two flags link the asynchronous error callbacks
 * to show. A load error before show is held in videoLoadFailed and reported by the next show; an
 * error after show is reported at once.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.AdListener;
import com.vbkpziwu.zuxbwpte238669.Main;

public class X2AirPushVideo extends BaseAdVideo {
    private static final String TAG = "X2AirPushVideo";
    private Activity activity;
    private Main main;
    /**
     * Set by any error callback; cleared once that failure has been reported.
     */
    private boolean videoLoadFailed = false;
    /**
     * True from show() until a failure or a close is reported; decides whether setVideoLoadFailed
     * reports at once.
     */
    private boolean videoShowAttempted = false;
    /**
     * onAdError, noAdListener and onIntegrationError all go through setVideoLoadFailed; only
     * onAdClosed reports success, and every other callback just logs.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdError(String errorMessage) {
            X2Logger.i(TAG, "AdListener - onAdError " + errorMessage);
            setVideoLoadFailed();
        }

        @Override
        public void noAdListener() {
            X2Logger.i(TAG, "AdListener - noAdListener");
            setVideoLoadFailed();
        }

        @Override
        public void onIntegrationError(String errorMessage) {
            X2Logger.i(TAG, "AdListener - onIntegrationError");
            setVideoLoadFailed();
        }

        @Override
        public void onAdClickedListener() {
            X2Logger.i(TAG, "AdListener - onAdClickedListener");
        }

        @Override
        public void onAdClosed() {
            X2Logger.i(TAG, "AdListener - onAdClosed");
            // Clears only the attempt flag, so a load error that arrives later is held until the
            // next show.
            videoShowAttempted = false;
            if(iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        @Override
        public void onCloseListener() {
            X2Logger.i(TAG, "AdListener - onCloseListener");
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
        public void onAdLoadingListener() {
            X2Logger.i(TAG, "AdListener - onAdLoadingListener");
        }

        @Override
        public void onAdShowing() {
            X2Logger.i(TAG, "AdListener - onAdShowing");
        }

        @Override
        public void onAdCached(AdConfig.AdType adType) {
            X2Logger.i(TAG, "AdListener - onAdCached");
        }
    };

    public X2AirPushVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity         = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    /**
     * A failure is reported here only once show() has been attempted. Otherwise show() reports it
     * later through the videoLoadFailed check. Either way it is reported once.
     */
    public void setVideoLoadFailed() {
        videoLoadFailed = true;
        if(videoShowAttempted && iAdVideoListener != null) {
            videoLoadFailed = false;
            videoShowAttempted = false;
            iAdVideoListener.onFailedAdVideo(adVideoName);
        }
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        this.adVideoName = AdSdkConstant.AIRPUSH;

        // parseInt throws NumberFormatException if the app id resource is not a whole number.
        AdConfig.setAppId(Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id)));
        AdConfig.setApiKey(activity.getResources().getString(R.string.airpush_api_key));
        AdConfig.setAdListener(adListener);
        AdConfig.setCachingEnabled(false);
        AdConfig.setPlacementId(0);

        main = new Main(activity);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Set before the check so that a failure callback arriving during startInterstitialAd is
        // forwarded. Reporting a failure or a close clears both flags.
        videoShowAttempted = true;
        // Example: an error arrives before any show, so only videoLoadFailed is set. This show
        // then reports failure and starts no ad, and the next show starts one.
        if(videoLoadFailed) {
            videoLoadFailed = false;
            videoShowAttempted = false;
            if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
        else {
            main.startInterstitialAd(AdConfig.AdType.video);
        }
    }

    /**
     * This and the following lifecycle overrides only call the base class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
