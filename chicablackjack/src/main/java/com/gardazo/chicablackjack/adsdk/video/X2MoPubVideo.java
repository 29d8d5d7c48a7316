/*
 * Wraps the MoPub rewarded video SDK behind BaseAdVideo. init() stores the network name, reads the
 * ad unit id from resources, sets up the SDK, registers the listener and starts the first load.
 * show() either plays a loaded video or reports failure, and only the completion callback reports
 * success, through iAdVideoListener with adVideoName. show() and every load rely on the adUnitId
 * that init() reads, so init() must run first. The lifecycle methods call the base class and then
 * forward the same activity to MoPub.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

public class X2MoPubVideo extends BaseAdVideo {
    private static final String TAG = "X2MoPubVideo";
    /**
     * Every MoPub call here receives this Activity, including the lifecycle forwards.
     */
    private Activity activity;

    /**
     * Stays null until init() reads it from the string resource, and show() and every load use it.
     */
    private String adUnitId;

    public X2MoPubVideo(Activity activity, IAdVideoListener listener) {
        this.activity = activity;
        // iAdVideoListener and adVideoName are inherited from BaseAdVideo, and this listener
        // receives every success or failure.
        iAdVideoListener = listener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");

        // adVideoName is set here rather than in the constructor, so results carry the network
        // name only once init() has run.
        adVideoName = AdSdkConstant.MOPUB;
        adUnitId = activity.getResources().getString(R.string.mohub_video_unit_id);

        // The SDK is set up for rewarded video with this activity before the listener is
        // registered and the first load is issued.
        MoPub.initializeRewardedVideo(activity);
        MoPub.onCreate(activity);

        // Registering before the first load lets that load's callbacks reach this listener.
        MoPub.setRewardedVideoListener(rewardedVideoListener);

        // The first load is started here. A show() that finds nothing loaded and a shown ad's
        // close each start the next one.
        MoPub.loadRewardedVideo(adUnitId);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // If no ad is ready, the caller is told at once with a failure, so show() never waits for
        // the load it starts to finish.
        if (MoPub.hasRewardedVideo(adUnitId)) {
            MoPub.showRewardedVideo(adUnitId);
        } else {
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

    /**
     * Only onRewardedVideoCompleted calls the caller. Load failures and playback errors are only
     * logged, so the caller gets no result for them.
     */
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
            // The adUnitId passed to the callback starts the next load, so a fresh ad is in
            // preparation after each one closes.
            MoPub.loadRewardedVideo(adUnitId);
        }

        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoCompleted");
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }

    };

}
