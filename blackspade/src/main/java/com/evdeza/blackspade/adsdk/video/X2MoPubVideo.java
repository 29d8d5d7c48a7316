/*
 * Wraps the MoPub rewarded video SDK behind the shared BaseAdVideo contract. init reads the ad
 * unit id from resources, prepares the SDK and starts the first load. show plays a cached ad or
 * reports failure. The activity's lifecycle calls are passed on to MoPub with the same activity,
 * so init must run before show and before any lifecycle call. The caller's IAdVideoListener hears
 * of success only when a video completes, and of failure only from show; load and playback errors
 * are just logged.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;

import java.util.Set;

public class X2MoPubVideo extends BaseAdVideo {
    private static final String TAG = "X2MoPubVideo";
    private Activity activity;
    /**
     * Read in init from a string resource, and used by every load, check and show call, so it
     * stays null until init runs.
     */
    private String adUnitId;

    public X2MoPubVideo(Activity activity, IAdVideoListener listener) {
        this.activity = activity;
        this.iAdVideoListener = listener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = AdSdkConstant.MOPUB;

        adUnitId = activity.getResources().getString(R.string.mohub_video_unit_id);

        // The rewarded video module is set up and the listener registered before the first load,
        // so that load's callbacks reach rewardedVideoListener.
        MoPub.initializeRewardedVideo(activity);
        MoPub.onCreate(activity);
        MoPub.setRewardedVideoListener(rewardedVideoListener);

        MoPub.loadRewardedVideo(adUnitId);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // A failed check is reported right away and starts a new load, so a later show may find
        // an ad ready.
        if (MoPub.hasRewardedVideo(adUnitId)) {
            MoPub.showRewardedVideo(adUnitId);
        }
        else {
            MoPub.loadRewardedVideo(adUnitId);
            if (iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    @Override
    public void onStart() {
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
            // Queues the next ad as soon as one is dismissed, so the next show can find one ready
            // without a separate load.
            MoPub.loadRewardedVideo(adUnitId);
        }

        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            // Completion is the one event reported as success; the reward and the set of unit ids
            // are not used.
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoCompleted");
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }
    };
}
