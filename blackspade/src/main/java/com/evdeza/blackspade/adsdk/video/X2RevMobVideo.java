/*
 * Drives a RevMob fullscreen video through session start, load and show. init starts the session
 * with revmobListener; once the session starts, the listener creates the video, and a load
 * callback sets isVideoLoaded, which show needs before it plays. After each show a new video is
 * created at once, so ads are fetched one ahead. Completion of either a plain or a rewarded video
 * is reported to the caller as success; show reports failure when no loaded video is on hand.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;

public class X2RevMobVideo extends BaseAdVideo {
    private static final String TAG = "X2RevMobVideo";

    private Activity activity;
    private RevMob revmob;
    /**
     * Null until the session has started and loadVideo has run, and replaced by a new instance
     * after every show.
     */
    private RevMobFullscreen video;
    /**
     * Set by either the plain or the rewarded load callback and reset when the video is shown.
     */
    private boolean isVideoLoaded = false;

    public X2RevMobVideo(Activity activity, IAdVideoListener listener) {
        this.activity = activity;
        this.iAdVideoListener = listener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "revmob video init");
        adVideoName = AdSdkConstant.REVMOB;
        revmob = RevMob.startWithListener(activity, revmobListener);
    }

    void runOnAnotherThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * Replaces the current video with a new one bound to the same listener; its load callback, not
     * this call, marks it ready.
     */
    public void loadVideo() {
        video = revmob.createVideo(this.activity, revmobListener);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Failure covers both a session that has not started yet, which leaves video null, and a
        // video that was created but has not finished loading.
        if (video == null || !isVideoLoaded) {
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
        else {
            if (video != null) {
                // A shown video is spent, so the next show waits for a new one.
                isVideoLoaded = false;
                video.showVideo();
                // The next video is created right after showing, so it can load before the next
                // show.
                loadVideo();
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

    private RevMobAdsListener revmobListener = new RevMobAdsListener() {
        @Override
        public void onRevMobSessionIsStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionIsStarted of Video");
            // The first video is created only once the session has started; later ones come from
            // show.
            loadVideo();
        }

        @Override
        public void onRevMobSessionNotStarted(String message) {
            // A session that fails to start leaves video null, so every show reports failure.
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionNotStarted");
        }


        @Override
        public void onRevMobVideoLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoLoaded");
            isVideoLoaded = true;
        }


        @Override
        public void onRevMobVideoNotCompletelyLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoNotCompletelyLoaded");
        }


        @Override
        public void onRevMobVideoStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoStarted");
        }


        @Override
        public void onRevMobVideoFinished() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoFinished");
            // Success goes out when a plain video finishes; for rewarded videos the completed
            // callback below reports instead.
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }


        @Override
        public void onRevMobRewardedVideoLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoLoaded");
            isVideoLoaded = true;
        }


        @Override
        public void onRevMobRewardedVideoNotCompletelyLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoNotCompletelyLoaded");
        }


        @Override
        public void onRevMobRewardedPreRollDisplayed() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedPreRollDisplayed");
        }

        @Override
        public void onRevMobRewardedVideoStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoStarted");
        }


        @Override
        public void onRevMobRewardedVideoFinished() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoFinished");
        }

        @Override
        public void onRevMobRewardedVideoCompleted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoCompleted");
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

    };
}
