/*
 * Stand-in for the Unity Ads SDK's entry class (com.unity3d.ads.android.UnityAds): no registry
 * serves the SDK. Init fetches: by default the network has no video, so the fetch ends in
 * onFetchFailed, canShow answers false and show does nothing. When filled, the fetch completes and a
 * show goes through onShow, onVideoStarted, onVideoCompleted (not skipped) and onHide (no ad
 * content). The listener is answered on the main thread.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    private static boolean filled = false;
    private static IUnityAdsListener listener = null;

    private UnityAds() {
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        UnityAds.filled = filled;
    }

    public static void init(Activity activity, String gameId, final IUnityAdsListener listener) {
        UnityAds.listener = listener;
        final boolean fetched = filled;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fetched) {
                    listener.onFetchCompleted();
                } else {
                    listener.onFetchFailed();
                }
            }
        });
    }

    /**
     * Answers filled even before init; Unity Ads answers false until its fetch has completed.
     */
    public static boolean canShow() {
        return filled;
    }

    public static void show() {
        final IUnityAdsListener listener = UnityAds.listener;
        if (!filled || listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onShow();
                listener.onVideoStarted();
                listener.onVideoCompleted("default", false);
                listener.onHide();
            }
        });
    }
}
