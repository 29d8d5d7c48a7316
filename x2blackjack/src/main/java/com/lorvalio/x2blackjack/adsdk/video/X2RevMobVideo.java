/*
 * Wraps the RevMob fullscreen video SDK. init() starts a session with revmobListener, and the
 * session-started callback creates the first video through loadVideo(). isVideoLoaded is the state
 * the listener and show() share: either load callback sets it. show() plays only when a video
 * object exists and the flag is set, then clears the flag and starts the next load. Success
 * reaches iAdVideoListener from the finished and rewarded-completed callbacks, and a show() with
 * nothing loaded reports failure at once. The lifecycle methods only call super.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;

public class X2RevMobVideo extends BaseAdVideo {

    private static final String TAG = "X2RevMobVideo";

    private RevMob revmob;

    private Activity activity;

    /**
     * Replaced by each loadVideo() call, and null until the session has started.
     */
    private RevMobFullscreen video;

    /**
     * Set by either load callback and cleared by show(). The partial-load callbacks leave it
     * unchanged, so after a failed load show() reports failure.
     */
    private boolean isVideoLoaded = false;

    public X2RevMobVideo(final Activity activity, IAdVideoListener theListener) {
        this.activity = activity;
        this.iAdVideoListener = theListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "revmob video init");

        adVideoName = AdSdkConstant.REVMOB;

        // The session starts asynchronously and no video is requested until
        // onRevMobSessionIsStarted fires, so a show() before then reports failure.
        revmob = RevMob.startWithListener(activity, revmobListener);
    }

    public void loadVideo() {
        // Each call builds a fresh video with the same listener and drops the previous one held
        // here.
        video = revmob.createVideo(activity, revmobListener);
    }

    private RevMobAdsListener revmobListener = new RevMobAdsListener() {
        @Override
        public void onRevMobSessionIsStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionIsStarted of Video");

            loadVideo();
        }
        // A failed session is only logged, which leaves video null, so show() keeps reporting
        // failure until a video is created.
        public void onRevMobSessionNotStarted(String message) {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionNotStarted");
        }

        public void onRevMobVideoLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoLoaded");
            isVideoLoaded = true;
        }
        public void onRevMobVideoNotCompletelyLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoNotCompletelyLoaded");
        }
        public void onRevMobVideoStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoStarted");
        }
        public void onRevMobVideoFinished() {
            // This callback and onRevMobRewardedVideoCompleted both report success, so the caller
            // hears of a plain video finishing as well as a rewarded one.
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoFinished");

            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

        public void onRevMobRewardedVideoLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoLoaded");
            isVideoLoaded = true;
        }
        public void onRevMobRewardedVideoNotCompletelyLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoNotCompletelyLoaded");
        }
        public void onRevMobRewardedPreRollDisplayed() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedPreRollDisplayed");
        }
        public void onRevMobRewardedVideoStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoStarted");
        }
        public void onRevMobRewardedVideoFinished() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoFinished");
        }
        public void onRevMobRewardedVideoCompleted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobRewardedVideoCompleted");

            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }
    };

    void runOnAnotherThread(Runnable runnable) {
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
                // A new video is requested straight after showing, so one may be loaded by the
                // next show().
                loadVideo();
            }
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
