/*
 * Wraps RevMob fullscreen video behind BaseAdVideo. init() starts a RevMob session with the shared
 * listener, and the session-start callback creates the first video through loadVideo(). Load
 * callbacks set isVideoLoaded, and show() plays only when video exists and that flag is set, then
 * clears the flag and creates the next video. video and isVideoLoaded are the state shared between
 * show() and the listener. Success comes from onRevMobVideoFinished or
 * onRevMobRewardedVideoCompleted, failure only from show(), and the lifecycle methods only call
 * the base class.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;

public class X2RevMobVideo extends BaseAdVideo {
    private static final String TAG = "X2RevMobVideo";

    private Activity activity;
    /**
     * Assigned by init(). loadVideo() dereferences it, so loadVideo() before init() throws
     * NullPointerException.
     */
    private RevMob revmob;

    /**
     * Null until the session starts, and each loadVideo() replaces it with a new instance.
     */
    private RevMobFullscreen video;

    /**
     * Tells show() whether the current video has finished loading.
     */
    private boolean isVideoLoaded = false;

    private RevMobAdsListener revmobListener = new RevMobAdsListener() {
        @Override
        public void onRevMobSessionIsStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionIsStarted of Video");

            // The first video is requested only after the session has started, not directly in
            // init().
            loadVideo();
        }

        @Override
        public void onRevMobSessionNotStarted(String message) {
            // No video is created here, so video stays null and show() reports failure.
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionNotStarted");
        }

        //Video
        @Override
        public void onRevMobVideoLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoLoaded");
            // Both the plain and the rewarded load callbacks set the same flag. show() clears it
            // when it uses the video up.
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
            // Success for the plain video path is reported when playback finishes.
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoFinished");
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        //Rewarded Video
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
            // Only logs. Rewarded success is reported from onRevMobRewardedVideoCompleted instead.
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

    public X2RevMobVideo(Activity activity, IAdVideoListener listener) {
        this.activity = activity;
        iAdVideoListener = listener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "revmob video init");
        adVideoName = AdSdkConstant.REVMOB;

        revmob = RevMob.startWithListener(activity, revmobListener);
    }

    public void loadVideo() {
        // The same listener is passed, so this video's load callbacks set the isVideoLoaded flag
        // that show() checks.
        video = revmob.createVideo(activity, revmobListener);
    }

    void runOnAnotherThread(Runnable runnable) {
        // Each call starts a separate new thread for the given task.
        new Thread(runnable).start();
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        if (video != null && isVideoLoaded) {
            if (video != null) {
                // A shown video is spent, so the next show() waits for a new one.
                isVideoLoaded = false;
                video.showVideo();
                // The flag was cleared before this call, so a load callback from the new video
                // sets it true and is not overwritten.
                loadVideo();
            }
        } else {
            // Also reached before the session starts, while video is still null.
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    /**
     * Only the base class is called; RevMob gets no lifecycle forwarding here.
     */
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
