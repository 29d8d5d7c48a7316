/*
 * Wraps a single Tapjoy placement behind BaseAdVideo. init() creates the placement with a fixed
 * name and a placement listener, registers a video listener on the Tapjoy class, and requests
 * content if Tapjoy is connected. show() plays content that is both available and ready, and
 * otherwise reports failure, requesting new content only when none is available. The placement
 * listener only logs, and the video listener's onVideoComplete is the only place that reports
 * success. The lifecycle methods only call the base class.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;

public class X2TapjoyVideo extends BaseAdVideo {
    private static final String TAG = "X2TapjoyVideo";
    /**
     * Passed to the TJPlacement and used nowhere else.
     */
    private Activity activity;

    /**
     * Created in init(), so show() before init() throws NullPointerException.
     */
    private TJPlacement tjPlacement;

    public X2TapjoyVideo(Activity activity, IAdVideoListener listener) {
        this.activity = activity;
        iAdVideoListener = listener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");
        adVideoName = AdSdkConstant.TAPJOY;

        // A fixed placement name, used as it stands.
        String placementName = "InsufficientCurrency";
        // The placement is bound to this listener. Its content is shown only by show().
        tjPlacement = new TJPlacement(activity, placementName, tjPlacementListener);

        // Video events arrive through this listener set on the Tapjoy class, not through the
        // placement listener.
        Tapjoy.setVideoListener(tjVideoListener);

        requestContent();
    }

    /**
     * Content is requested only while Tapjoy reports a connection. Otherwise nothing is requested
     * and there is no retry, so the next attempt waits for a show() that finds no content.
     */
    private void requestContent() {
        X2Logger.i(TAG, "Tapjoy request content");
        if (Tapjoy.isConnected()) {
            X2Logger.i(TAG, "Tapjoy connected");
            tjPlacement.requestContent();
        } else {
            X2Logger.i(TAG, "Tapjoy not connected");
        }
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // There are three outcomes: available and ready plays, available but not ready fails
        // without a new request, and not available requests again and fails.
        if (tjPlacement.isContentAvailable()) {
            if (tjPlacement.isContentReady()) {
                tjPlacement.showContent();
            } else {
                X2Logger.i(TAG, "Direct play video not ready to show");
                if (iAdVideoListener != null) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        } else {
            X2Logger.i(TAG, "No direct play video to show");
            // The request starts before failure is reported, so a later show() may find content.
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

    /**
     * Every callback here only logs. onRewardRequest does not use itemId or quantity, and no
     * reward is passed on.
     */
    private TJPlacementListener tjPlacementListener = new TJPlacementListener() {
        @Override
        public void onRequestSuccess(TJPlacement tjPlacement) {
            X2Logger.i(TAG, "TJPlacementListener - onRequestSuccess");
            // A successful request shows nothing by itself, so no video appears without show().
            if (!tjPlacement.isContentAvailable()) {
                X2Logger.i(TAG, "TJPlacementListener - onRequestSuccess !" + " fail:::");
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
        public void onPurchaseRequest(
                TJPlacement tjPlacement,
                TJActionRequest tjActionRequest,
                String productId
        ) {
            X2Logger.i(TAG, "TJPlacementListener - onPurchaseRequest");
        }

        @Override
        public void onRewardRequest(
                TJPlacement tjPlacement,
                TJActionRequest tjActionRequest,
                String itemId,
                int quantity
        ) {
            X2Logger.i(TAG, "TJPlacementListener - onRewardRequest");
        }
    };

    private TJVideoListener tjVideoListener = new TJVideoListener() {
        @Override
        public void onVideoStart() {
            X2Logger.i(TAG, "TJVideoListener - onVideoStart");
        }

        @Override
        public void onVideoError(int statusCode) {
            // The error is only logged, so the caller gets neither success nor failure for it.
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

}
