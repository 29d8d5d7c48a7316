/*
 * Stand-in for the AdBuddiz SDK's entry class (com.purplebrain.adbuddiz.sdk.AdBuddiz), with its
 * RewardedVideo part: no registry serves the SDK. By default the network has no ad: readiness checks
 * answer false, a rewarded fetch ends in the delegate's didFail, and shows do nothing. When filled,
 * showAd puts an interstitial on the activity through the SDK's MRAID displayer
 * (com.purplebrain.adbuddiz.sdk.a.d; no ad content is cached, so its page stays blank), and a
 * rewarded show completes. The delegate is answered on the main thread.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.purplebrain.adbuddiz.sdk.a.d;
import com.purplebrain.adbuddiz.sdk.f.a.f;

public final class AdBuddiz {
    private static boolean filled = false;

    private AdBuddiz() {
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        AdBuddiz.filled = filled;
    }

    /** The stand-in has no server to give the key to. */
    public static void setPublisherKey(String publisherKey) {
    }

    /** The stand-in downloads nothing, and no one listens for interstitial events. */
    public static void cacheAds(Activity activity) {
    }

    public static boolean isReadyToShowAd(Activity activity) {
        return filled;
    }

    /** Shows an interstitial over the activity's content, on the main thread. */
    public static void showAd(final Activity activity) {
        if (!filled) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                d displayer = new d();
                View view = displayer.a(activity, null, new f("interstitial"), "Default");
                activity.addContentView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                displayer.w();
            }
        });
    }

    public static final class RewardedVideo {
        private static AdBuddizRewardedVideoDelegate delegate = null;

        private RewardedVideo() {
        }

        public static void setDelegate(AdBuddizRewardedVideoDelegate delegate) {
            RewardedVideo.delegate = delegate;
        }

        public static void fetch(Activity activity) {
            final AdBuddizRewardedVideoDelegate listener = delegate;
            // Without a delegate nothing is fetched here; the real SDK fetches regardless.
            if (listener == null) {
                return;
            }
            final boolean fetched = filled;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (fetched) {
                        listener.didFetch();
                    } else {
                        listener.didFail(AdBuddizRewardedVideoError.NO_AD_AVAILABLE);
                    }
                }
            });
        }

        public static boolean isReadyToShow(Activity activity) {
            // True whenever filled, even with no fetch; the real SDK is ready only after a fetched
            // video.
            return filled;
        }

        /** Plays the video through to its end (no ad content). */
        public static void show(Activity activity) {
            final AdBuddizRewardedVideoDelegate listener = delegate;
            if (!filled || listener == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.didComplete();
                }
            });
        }
    }
}
