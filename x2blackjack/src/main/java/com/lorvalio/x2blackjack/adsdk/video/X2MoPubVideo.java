/*
 * Wraps the MoPub rewarded-video SDK behind the BaseAdVideo contract. init() reads the ad unit id,
 * sets up the SDK, registers rewardedVideoListener and starts the first load. show() plays a
 * loaded ad; if none is loaded it requests one and reports failure at once. A completed ad reports
 * success through iAdVideoListener under the MoPub name. The activity given to the constructor is
 * shared by init() and by every lifecycle method, each of which forwards to MoPub after calling
 * super.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

public class X2MoPubVideo extends BaseAdVideo {

    private static final String TAG = "X2MoPubVideo";

    /**
     * Kept for the life of this object, because init() and every lifecycle forward pass it to
     * MoPub.
     */
    private Activity activity;

    /**
     * Null until init() runs, so show() called before init() queries MoPub with a null unit id.
     */
    private String adUnitId;

    public X2MoPubVideo(final Activity activity, IAdVideoListener theListener) {
        this.activity = activity;
        this.iAdVideoListener = theListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");

        adVideoName = AdSdkConstant.MOPUB;

        // The unit id comes from a string resource, so changing it means editing resources, not
        // this code.
        adUnitId = activity.getResources().getString(R.string.mohub_video_unit_id);

        // Initialize the SDK
        MoPub.initializeRewardedVideo(activity);

        MoPub.onCreate(activity);

        MoPub.setRewardedVideoListener(rewardedVideoListener);

        // The first ad is fetched here; show() only plays what hasRewardedVideo reports as loaded,
        // and a failed show() or a closed ad fetches the next one.
        MoPub.loadRewardedVideo(adUnitId);
    }

    private MoPubRewardedVideoListener rewardedVideoListener = new MoPubRewardedVideoListener() {
        @Override
        public void onRewardedVideoLoadSuccess(String adUnitId) {
            X2Logger.i(TAG, "MoPubRewardedVideoListener - onRewardedVideoLoadSuccess");
        }

        @Override
        public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
            // A load failure is only logged and nothing retries here; the next load comes from a
            // failed show() or a closed ad.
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
            // Closing a shown ad queues the next load, so a later show() can find one ready.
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

    @Override
    public void show() {
        X2Logger.i(TAG, "show");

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
        // This is the last MoPub call for this activity, so no SDK call should follow it.
        MoPub.onDestroy(activity);
    }
}
