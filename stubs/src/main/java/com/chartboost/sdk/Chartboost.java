// Stand-in for the Chartboost SDK (com.chartboost.sdk): a network with no ad to fill unless a
// test calls setFilled(true). It shows no ad and makes no network traffic.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    private static boolean filled = false;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        Chartboost.filled = filled;
    }

    /**
     * Empty here; the real SDK starts its session with these credentials.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setAutoCacheAds(boolean autoCacheAds) {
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

    // No ad is ever on screen, so the back press is never consumed.
    public static boolean onBackPressed() {
        return false;
    }

    public static void cacheRewardedVideo(final String location) {
        final ChartboostDelegate listener = delegate;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.didCacheRewardedVideo(location);
                } else {
                    listener.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                }
            }
        });
    }

    // On an empty network nothing is shown and the load that the show starts fails; on a filled
    // one the video is played to the end and closed. The stand-in gives no reward amount, so it
    // reports 0.
    public static void showRewardedVideo(final String location) {
        final ChartboostDelegate listener = delegate;
        final boolean shown = filled;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    listener.didCompleteRewardedVideo(location, 0);
                    listener.didCloseRewardedVideo(location);
                } else {
                    listener.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                }
            }
        });
    }

    // The apps listen for no interstitial callback, so caching one calls nothing.
    public static void cacheInterstitial(String location) {
    }

    public static boolean hasInterstitial(String location) {
        return filled;
    }

    // The apps listen for no interstitial callback, so showing one calls nothing.
    public static void showInterstitial(String location) {
    }
}
