/*
 * Wraps Unity Ads video behind BaseAdVideo. init() stores the network name and starts the SDK with
 * a game id from resources and the listener. No explicit load is made, and fetch callbacks only
 * log. show() plays when UnityAds.canShow() is true and otherwise reports failure at once. The
 * completion callback turns the skipped flag into a success or a failure, and the lifecycle
 * methods only call the base class.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class X2UnityAdsVideo extends BaseAdVideo {
    private static final String TAG = "X2UnityAdsVideo";
    /**
     * Used only in init() to read the game id and start the SDK.
     */
    private Activity activity;

    public X2UnityAdsVideo(Activity activity, IAdVideoListener listener) {
        this.activity = activity;
        iAdVideoListener = listener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");

        adVideoName = AdSdkConstant.UNITYADS;
        // A single call both supplies the game id and registers the listener that delivers every
        // video result.
        UnityAds.init(activity, activity.getString(R.string.unityads_game_id), unityAdsListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");

        // Readiness is checked at call time, so a show() before any fetch completes reports
        // failure.
        if (UnityAds.canShow()) {
            UnityAds.show();
        } else {
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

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
     * Only onVideoCompleted reaches the caller. Fetch, show and hide events are only logged.
     */
    private IUnityAdsListener unityAdsListener = new IUnityAdsListener() {

        @Override
        public void onVideoStarted() {
            X2Logger.i(TAG, "IUnityAdsListener - onVideoStarted");
        }

        // A skipped video is reported as a failure, and rewardItemKey is not passed on.
        @Override
        public void onVideoCompleted(String rewardItemKey, boolean skipped) {
            X2Logger.i(TAG, "IUnityAdsListener - onVideoCompleted");
            if (iAdVideoListener != null) {
                if (skipped) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                } else {
                    iAdVideoListener.onSuccessAdVideo(adVideoName);
                }
            }
        }

        @Override
        public void onFetchCompleted() {
            X2Logger.i(TAG, "IUnityAdsListener - onFetchCompleted");
        }

        @Override
        public void onFetchFailed() {
            // A failed fetch is only logged, and the next show() then finds canShow() false and
            // reports failure.
            X2Logger.i(TAG, "IUnityAdsListener - onFetchFailed");
        }

        @Override
        public void onHide() {
            X2Logger.i(TAG, "IUnityAdsListener - onHide");
        }

        @Override
        public void onShow() {
            X2Logger.i(TAG, "IUnityAdsListener - onShow");
        }
    };

}
