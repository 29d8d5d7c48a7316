/*
 * Stand-in for the RevMob SDK's RevMobFullscreen, a video made by RevMob.createVideo. A video that
 * loaded plays once (no ad content: only the listener's events, on the main thread); one that did
 * not load shows nothing.
 */
package com.revmob.ads.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {
    private final RevMobAdsListener listener;
    private boolean loaded;

    /** Stand-in only: made by RevMob.createVideo, with the outcome of its load. */
    public RevMobFullscreen(RevMobAdsListener listener, boolean loaded) {
        this.listener = listener;
        this.loaded = loaded;
    }

    public void showVideo() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRevMobVideoStarted();
                listener.onRevMobVideoFinished();
                listener.onRevMobAdDismissed();
            }
        });
    }
}
