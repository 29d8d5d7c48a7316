/*
 * Wraps Unity Ads behind BaseAdVideo. init starts the SDK with a game id from resources and the
 * shared listener. show plays a video when UnityAds.canShow allows it and otherwise reports
 * failure at once without requesting anything. The outcome of a played video arrives in
 * onVideoCompleted, which reports success or failure depending on whether it was skipped; the
 * other callbacks only log.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2UnityAdsVideo extends BaseAdVideo {

    // debug тэг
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

        // The game id comes from a string resource, and any fetching after this is left to the
        // SDK, since this class never asks for one.
        UnityAds.init(activity, activity.getString(R.string.unityads_game_id), unityAdsListener);
    }

    @Override
    public void show() {

        X2Logger.i(TAG, "show");

        // попытаться показать видео
        if (UnityAds.canShow()) {
            // No result is reported here; the listener hears success or failure later from
            // onVideoCompleted.
            UnityAds.show();
        } else {

            // вывод видео не удался
            // показать не получилось
            if (this.iAdVideoListener != null) {
                this.iAdVideoListener.onFailedAdVideo(this.adVideoName);
            }
        }
    }

    // ** SDK UnityADS ** //
    private IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onVideoStarted() {
            X2Logger.i(TAG, "IUnityAdsListener - onVideoStarted");
        }

        @Override
        public void onVideoCompleted(String rewardItemKey, boolean skipped) {
            X2Logger.i(TAG, "IUnityAdsListener - onVideoCompleted");

            // запустить слушателя
            if (X2UnityAdsVideo.this.iAdVideoListener != null) {

                // A skipped video earns nothing, so it is reported as a failure.
                if (skipped) {
                    X2UnityAdsVideo.this.iAdVideoListener.onFailedAdVideo(X2UnityAdsVideo.this.adVideoName);
                } else {
                    X2UnityAdsVideo.this.iAdVideoListener.onSuccessAdVideo(X2UnityAdsVideo.this.adVideoName);
                }
            }
        }

        @Override
        public void onFetchCompleted() {
            // Fetch outcomes are only logged; show checks readiness through canShow at the moment
            // it is called.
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
    // ** SDK UnityADS ** //

    // базовые методы
    @Override
    public void onStart() {
        // The lifecycle overrides only call the base class; Unity Ads gets no lifecycle events
        // from this class.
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
