/*
 * Wraps the RevMob SDK's fullscreen video behind the BaseAdVideo contract. init starts a RevMob
 * session with the shared listener; once the session reports started, loadVideo creates a video,
 * and either loaded callback sets isVideoLoaded. show plays only when a video exists and is
 * flagged loaded, clears the flag and at once requests the next video; otherwise it reports
 * failure. Success reaches the app listener from the video-finished and the rewarded-completed
 * callbacks, while the lifecycle overrides only call the base class.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2RevMobVideo extends BaseAdVideo {

    private static final String TAG = "X2RevMobVideo";

    private Activity activity;
    /**
     * Null until init; loadVideo dereferences it, so loadVideo must not run before init.
     */
    private RevMob revmob;
    /**
     * Null until the session start triggers the first load; show treats null the same as not
     * loaded.
     */
    private RevMobFullscreen video;
    /**
     * Set by either loaded callback and reset by show, which uses the video up and loads a new one.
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

        // зарегистрируемся на старт сессии
        revmob = RevMob.startWithListener(activity, revmobListener);
    }

    /**
     * Replaces the held video with a new request; its load outcome comes back through the same
     * revmobListener.
     */
    public void loadVideo() {

        // запрос рекламы создаем
        video = revmob.createVideo(activity, revmobListener);
    }

    void runOnAnotherThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    @Override
    public void show() {

        X2Logger.i(TAG, "show");

        // попробовать показать видео
        if (video == null || !isVideoLoaded) {

            // видео не загружено
            if (this.iAdVideoListener != null) {
                this.iAdVideoListener.onFailedAdVideo(this.adVideoName);
            }

        } else {

            // показать видео
            if (video != null) {
                // The flag is cleared before showing and loadVideo replaces the field after, so
                // the next show waits for a new loaded callback.
                isVideoLoaded = false;
                video.showVideo();
                loadVideo();
            }
        }
    }

    // ** SDK RevMob ** //
    private RevMobAdsListener revmobListener = new RevMobAdsListener() {

        @Override
        public void onRevMobSessionIsStarted() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionIsStarted of Video");

            // сессия стартована
            // start load video
            loadVideo();
        }

        @Override
        public void onRevMobSessionNotStarted(String message) {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobSessionNotStarted");
        }

        @Override
        public void onRevMobVideoLoaded() {
            X2Logger.i(TAG, "RevMobAdsListener - onRevMobVideoLoaded");

            // This and the rewarded variant set the same flag, so show accepts either kind of
            // loaded video.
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

            // запустить слушателя
            if (X2RevMobVideo.this.iAdVideoListener != null) {

                // Success here does not depend on any reward; this callback and
                // onRevMobRewardedVideoCompleted each notify the listener.
                X2RevMobVideo.this.iAdVideoListener.onSuccessAdVideo(X2RevMobVideo.this.adVideoName);
            }
        }




        // ** версии метода под видео с наградой ** //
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

            // видео отработано до конца
            if (X2RevMobVideo.this.iAdVideoListener != null) {

                X2RevMobVideo.this.iAdVideoListener.onSuccessAdVideo(X2RevMobVideo.this.adVideoName);
            }
        }
    };
    // ** SDK RevMob ** //

    // базовые методы
    @Override
    public void onStart() {
        // The lifecycle overrides only call the base class; RevMob gets no lifecycle events from
        // this class.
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
