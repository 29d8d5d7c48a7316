/*
 * Wraps the MoPub rewarded-video SDK behind the BaseAdVideo contract. init reads the ad unit id
 * from resources, initializes the SDK, registers the listener and starts the first load. show
 * plays a loaded video or reports failure at once, and the SDK listener reports success only when
 * a video completes. Each lifecycle override forwards its event to MoPub with the held Activity.
 * init must run before show, because show keys on the ad unit id that init sets.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

import java.util.Set;

public class X2MoPubVideo extends BaseAdVideo {

    private static final String TAG = "X2MoPubVideo";

    /**
     * Held for the resource lookup and for every MoPub lifecycle call; init and all five
     * forwarding methods need it.
     */
    private Activity activity;
    private String adUnitId;

    public X2MoPubVideo(Activity activity, IAdVideoListener listener) {

        this.activity = activity;
        this.iAdVideoListener = listener;
    }

    @Override
    public void init() {

        X2Logger.i(TAG, "init");

        adVideoName = AdSdkConstant.MOPUB;

        // Read from a string resource each time init runs; show, every load and the SDK callbacks
        // all key on this id.
        adUnitId = activity.getResources().getString(R.string.mohub_video_unit_id);

        // The SDK is initialized and told of creation before the listener is set and before any
        // load is asked for.
        MoPub.initializeRewardedVideo(activity);

        MoPub.onCreate(activity);
        MoPub.setRewardedVideoListener(rewardedVideoListener);

        // The first load is requested here; a show that finds nothing loaded and a closed video
        // each request the next one.
        MoPub.loadRewardedVideo(adUnitId);
    }

    @Override
    public void show() {

        X2Logger.i(TAG, "show");

        // попробуем показать видео
        if (MoPub.hasRewardedVideo(adUnitId)) {
            // Showing does not report success itself; the caller hears of it only through
            // onRewardedVideoCompleted below.
            MoPub.showRewardedVideo(adUnitId);
        } else {

            // показать не получилось
            MoPub.loadRewardedVideo(adUnitId);
            if (this.iAdVideoListener != null) {
                this.iAdVideoListener.onFailedAdVideo(this.adVideoName);
            }
        }
    }

    // ** SDK MoPub ** //
    private MoPubRewardedVideoListener rewardedVideoListener = new MoPubRewardedVideoListener() {
        @Override
        public void onRewardedVideoLoadSuccess(String adUnitId) {
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoLoadSuccess");
        }

        @Override
        public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoLoadFailure");
        }

        @Override
        public void onRewardedVideoStarted(String adUnitId) {
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoStarted");
        }

        @Override
        public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoPlaybackError");
        }

        @Override
        public void onRewardedVideoClosed(String adUnitId) {
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoClosed");
            // Reloads with the id the SDK passes back, which keeps one video queued after each
            // viewing.
            MoPub.loadRewardedVideo(adUnitId);
        }

        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoCompleted");

            // видео доиграно до конца
            if (X2MoPubVideo.this.iAdVideoListener != null) {

                // Only a completed video counts as success; load and playback errors above are
                // logged and not passed on.
                X2MoPubVideo.this.iAdVideoListener.onSuccessAdVideo(X2MoPubVideo.this.adVideoName);
            }
        }
    };
    // ** SDK MoPub ** //

    // базовые методы
    @Override
    public void onStart() {
        // Each lifecycle override calls the base class first and then forwards the same event to
        // MoPub.
        super.onStart();

        MoPub.onStart(activity);
    }

    @Override
    public void onResume() {
        super.onResume();

        MoPub.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();

        MoPub.onPause(activity);
    }

    @Override
    public void onStop() {
        super.onStop();

        MoPub.onStop(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MoPub.onDestroy(activity);
    }
}
