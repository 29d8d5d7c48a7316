/*
 * Shows Tapjoy placement content as a rewarded video. init builds one placement named
 * "InsufficientCurrency", registers the video listener, and then requests content, but only while
 * the Tapjoy SDK reports a connection. show plays content that is both available and ready. When
 * none is available, it sends a new request before reporting failure. Success reaches the caller
 * only from the video listener's completion callback, while placement events are just logged.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;

public class X2TapjoyVideo extends BaseAdVideo {
    private final static String TAG = "X2TapjoyVideo";
    private Activity activity;

    /**
     * Created once in init and reused for every request and show, so show must not run before
     * init.
     */
    private TJPlacement tjPlacement;

    public X2TapjoyVideo(Activity activity, IAdVideoListener listener) {
        this.activity = activity;
        this.iAdVideoListener = listener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = AdSdkConstant.TAPJOY;

        tjPlacement = new TJPlacement(activity, "InsufficientCurrency", tjPlacementListener);
        // The video listener is set on the Tapjoy class rather than on the placement, and it is
        // the one place where completion, and so success, is reported.
        Tapjoy.setVideoListener(tjVideoListener);

        requestContent();
    }

    private void requestContent() {
        X2Logger.i(TAG, "Tapjoy request content");
        // Without a connection no request is made and the caller is not told. Content stays
        // unavailable until a later show tries the request again.
        if (Tapjoy.isConnected()) {
            X2Logger.i(TAG, "Tapjoy connected");
            tjPlacement.requestContent();
        }
        else {
            X2Logger.i(TAG, "Tapjoy not connected");
        }
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Content that is available but not yet ready reports failure without a new request; only
        // unavailable content calls requestContent.
        if (tjPlacement.isContentAvailable()) {
            if (tjPlacement.isContentReady()) {
                tjPlacement.showContent();
            }
            else {
                X2Logger.i(TAG, "Direct play video not ready to show");
                if (iAdVideoListener != null) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        }
        else {
            X2Logger.i(TAG, "No direct play video to show");
            // The request is sent before failure is reported, so the caller can retry after the
            // content arrives and succeed.
            requestContent();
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

    /*Rewarded video listener*/
    private TJVideoListener tjVideoListener = new TJVideoListener() {
        @Override
        public void onVideoStart() {
            X2Logger.i(TAG, "TJVideoListener - onVideoStart");
        }

        @Override
        public void onVideoError(int statusCode) {
            // Playback errors are only logged; the caller gets no failure callback for them.
            X2Logger.i(TAG, "TJVideoListener - onVideoError: " + statusCode);
        }

        @Override
        public void onVideoComplete() {
            X2Logger.i(TAG, "TJVideoListener - onVideoComplete");
            if (iAdVideoListener != null) {
                iAdVideoListener.onSuccessAdVideo(adVideoName);
            }
        }
    };

    /*Tapjoy placement listener*/
    private TJPlacementListener tjPlacementListener = new TJPlacementListener() {
        @Override
        public void onRequestSuccess(TJPlacement tjPlacement) {
            X2Logger.i(TAG, "TJPlacementListener - onRequestSuccess");
            // Content is shown only by show(), never on its request's success.
            if (!tjPlacement.isContentAvailable()) {
                X2Logger.i(TAG, "TJPlacementListener - onRequestSuccess ! fail:::");
            }
        }

        @Override
        public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            X2Logger.i(TAG, "TJPlacementListener - onRequestFailure");
        }

        @Override
        public void onContentReady(TJPlacement tjPlacement) {
            X2Logger.i(TAG, "TJPlacementListener - onContentReady");
        }

        @Override
        public void onContentShow(TJPlacement tjPlacement) {
            X2Logger.i(TAG, "TJPlacementListener - onContentShow");
        }

        @Override
        public void onContentDismiss(TJPlacement tjPlacement) {
            X2Logger.i(TAG, "TJPlacementListener - onContentDismiss");
        }

        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {
            X2Logger.i(TAG, "TJPlacementListener - onPurchaseRequest");
        }

        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
            // The reward item and quantity are not used; the caller's success comes from
            // onVideoComplete instead.
            X2Logger.i(TAG, "TJPlacementListener - onRewardRequest");
        }
    };
}
