// Stand-in for the MoPub SDK (com.mopub): a network with no ad to fill unless a test calls
// setFilled(true); it serves both the rewarded videos here and MoPubInterstitial. It shows no ad
// and makes no network traffic.
package com.mopub.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Collections;

public class MoPub {
    private static boolean filled = false;
    // A rewarded video that loaded and has not been shown yet.
    private static boolean loaded = false;
    private static MoPubRewardedVideoListener rewardedVideoListener;

    private MoPub() {
    }

    // stand-in only: a test's call makes the network filled or empty, with no video loaded yet
    public static void setFilled(boolean filled) {
        MoPub.filled = filled;
        loaded = false;
    }

    // stand-in only: lets the stand-in's MoPubInterstitial in com.mopub.mobileads read the state
    public static boolean isFilled() {
        return filled;
    }

    public static void initializeRewardedVideo(Activity activity) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Without a listener nothing is loaded here, so hasRewardedVideo stays false; the real SDK
     * loads regardless.
     */
    public static void loadRewardedVideo(final String adUnitId) {
        final MoPubRewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    loaded = true;
                    listener.onRewardedVideoLoadSuccess(adUnitId);
                } else {
                    listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    /**
     * One flag serves every ad unit here; the real SDK answers per ad unit id.
     */
    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded;
    }

    // With no loaded video nothing is shown; a loaded one is used up: it starts, completes and is
    // closed.
    public static void showRewardedVideo(final String adUnitId) {
        final MoPubRewardedVideoListener listener = rewardedVideoListener;
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoStarted(adUnitId);
                listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
