/*
 * Stand-in for the RevMob SDK's entry class (com.revmob.RevMob): no registry serves the SDK. The
 * session always starts; by default the network has no ad, so loads end in onRevMobAdNotReceived.
 * Listeners are answered on the main thread.
 */
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.interstitial.RevMobFullscreen;

public class RevMob {
    private static boolean filled = false;

    private RevMob() {
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        RevMob.filled = filled;
    }

    public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRevMobSessionIsStarted();
            }
        });
        return new RevMob();
    }

    /** Loads a fullscreen ad and shows it as soon as it is received. */
    public void showFullscreen(Activity activity, final RevMobAdsListener listener) {
        final boolean received = filled;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (received) {
                    listener.onRevMobAdReceived();
                    listener.onRevMobAdDisplayed();
                    listener.onRevMobAdDismissed();
                } else {
                    listener.onRevMobAdNotReceived("No ad to show");
                }
            }
        });
    }

    /** Starts loading a video; the listener hears how the load ends. */
    public RevMobFullscreen createVideo(Activity activity, final RevMobAdsListener listener) {
        final boolean loaded = filled;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    listener.onRevMobVideoLoaded();
                } else {
                    listener.onRevMobAdNotReceived("No video to show");
                }
            }
        });
        return new RevMobFullscreen(listener, loaded);
    }
}
