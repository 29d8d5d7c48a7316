/*
 * Shows Unity Ads videos. init starts the SDK with the game id from resources and a listener. show
 * plays a video when UnityAds.canShow allows it and otherwise reports failure. The outcome of a
 * played video arrives through onVideoCompleted, where a skipped video counts as failure and a
 * watched one as success.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class X2UnityAdsVideo extends BaseAdVideo {
    private static final String TAG = "X2UnityAdsVideo";
    private Activity activity;

    public X2UnityAdsVideo(Activity activity, IAdVideoListener listener) {
        this.activity = activity;
        this.iAdVideoListener = listener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = AdSdkConstant.UNITYADS;
        // Fetching is left to the SDK after init, and the fetch callbacks only log, so readiness
        // is checked at show time through canShow.
        UnityAds.init(activity, activity.getString(R.string.unityads_game_id), unityAdsListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        if (UnityAds.canShow()) {
            UnityAds.show();
        }
        else {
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

    private IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onVideoStarted() {
            X2Logger.i(TAG, "IUnityAdsListener - onVideoStarted");
        }

        @Override
        public void onVideoCompleted(String rewardItemKey, boolean skipped) {
            X2Logger.i(TAG, "IUnityAdsListener - onVideoCompleted");
            if (iAdVideoListener != null) {
                // Example: a video the user skips arrives with skipped true and is reported as
                // failure, the same callback show uses when nothing can play; the reward item key
                // is not used.
                if (skipped) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
                else {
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
            // A failed fetch is not reported to the caller; it shows up as a failure only when
            // show finds canShow false.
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
