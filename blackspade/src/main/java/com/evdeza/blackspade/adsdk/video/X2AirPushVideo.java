/*
 * Wraps the AirPush SDK's video interstitial, which reports only through listener callbacks and
 * offers no ready check here. Two flags tie show to those callbacks: videoShowAttempted marks a
 * show still waiting for its outcome, and videoLoadFailed holds a failure that arrived with no
 * show waiting. Error, no-ad and integration-error callbacks all pass through setVideoLoadFailed,
 * while closing the ad clears the attempt and reports success. init must run before show, because
 * it creates main.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.AdListener;
import com.vbkpziwu.zuxbwpte238669.Main;

public class X2AirPushVideo extends BaseAdVideo {
    private static final String TAG = "X2AirPushVideo";
    private Activity activity;
    private Main main;
    /**
     * Held failure waiting to be reported by the next show.
     */
    private boolean videoLoadFailed = false;
    /**
     * True from show until the ad closes or a failure is reported.
     */
    private boolean videoShowAttempted = false;

    public X2AirPushVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    /**
     * A failure that arrives after a show attempt is reported at once; a failure before that is
     * held in videoLoadFailed and reported by the next show. Each failure is reported once.
     */
    public void setVideoLoadFailed() {
        videoLoadFailed = true;

        // Example: an error before any show sets only videoLoadFailed; the next show sets
        // videoShowAttempted and calls back in here, which now takes this branch, clears both
        // flags and reports once.
        if (videoShowAttempted) {
            videoLoadFailed = false;
            videoShowAttempted = false;
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }
    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = AdSdkConstant.AIRPUSH;

        // Integer.parseInt throws NumberFormatException if the app-id resource is not a decimal
        // integer.
        AdConfig.setAppId(Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id)));
        AdConfig.setApiKey(activity.getResources().getString(R.string.airpush_api_key));
        AdConfig.setAdListener(adListener);
        AdConfig.setCachingEnabled(false);
        AdConfig.setPlacementId(0);
        // Created after all AdConfig settings, so the configured listener and IDs are in place
        // before any request.
        main = new Main(activity);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        videoShowAttempted = true;
        // A held failure is reported by this show alone, through setVideoLoadFailed now that the
        // attempt is set; the next show requests a video again.
        if (videoLoadFailed) {
            setVideoLoadFailed();
        } else {
            // The outcome arrives later through adListener: success on close, failure through
            // setVideoLoadFailed.
            main.startInterstitialAd(AdConfig.AdType.video);
        }
    }

    /**
     * These lifecycle overrides only call the base-class versions.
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

    /**
     * Only onAdError, noAdListener, onIntegrationError and onAdClosed change state or call the
     * listener; the other callbacks only log.
     */
    private AdListener adListener = new AdListener() {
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
            setVideoLoadFailed();
        }
        @Override
        public void onAdClosed() {
            X2Logger.i(TAG, "AdListener - onAdClosed");
            // Clearing the attempt makes a later error with no show waiting be held rather than
            // reported.
            videoShowAttempted = false;
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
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
            setVideoLoadFailed();
        }
        @Override
        public void onIntegrationError(String errorMessage) {
            X2Logger.i(TAG, "AdListener - onIntegrationError");
            setVideoLoadFailed();
        }
    };
}
