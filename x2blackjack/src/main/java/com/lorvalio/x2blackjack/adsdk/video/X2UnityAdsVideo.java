/*
 * Wraps the Unity Ads SDK. init() registers unityAdsListener with the game id taken from
 * resources, and the SDK fetches on its own after that. show() plays when UnityAds.canShow()
 * allows it and otherwise reports failure at once. A completed video reports success to
 * iAdVideoListener, or failure if the viewer skipped it.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class X2UnityAdsVideo extends BaseAdVideo {

    private static final String TAG = "X2UnityAdsVideo";

    private Activity activity;

    public X2UnityAdsVideo(Activity activity, IAdVideoListener theListener) {
        this.activity = activity;
        this.iAdVideoListener = theListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");

        adVideoName = AdSdkConstant.UNITYADS;

        // This listener handles every later callback, and fetch results are only logged, so show()
        // learns whether a video is ready only through canShow().
        UnityAds.init(activity, activity.getString(R.string.unityads_game_id), unityAdsListener);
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

    @Override
    public void show() {
        X2Logger.i(TAG, "show");

        // No fetch is requested here, so after a failure the caller can only try again later.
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
}
