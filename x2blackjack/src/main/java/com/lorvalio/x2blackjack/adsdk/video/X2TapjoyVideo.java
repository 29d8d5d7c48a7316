/*
 * Wraps a Tapjoy placement so that a direct-play video can be fetched ahead of time and shown on
 * demand. init() builds the placement with tjPlacementListener, registers tjVideoListener with
 * Tapjoy and calls requestContent(). requestContent() asks for content only while Tapjoy reports a
 * connection. show() plays content that is both available and ready; otherwise it reports failure,
 * and it first re-requests when nothing is available. Success is reported only from
 * onVideoComplete on the video listener, while the placement callbacks just log. The lifecycle
 * methods only call super.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;

public class X2TapjoyVideo extends BaseAdVideo {

    private static final String TAG = "X2TapjoyVideo";

    /**
     * Created in init() and dereferenced by show(), so show() must come after init().
     */
    private TJPlacement tjPlacement;

    private Activity activity;

    public X2TapjoyVideo(final Activity activity, IAdVideoListener theListener) {
        this.activity = activity;
        this.iAdVideoListener = theListener;
    }

    @Override
    public void init() {
        X2Logger.i(TAG, "init");

        adVideoName = AdSdkConstant.TAPJOY;

        // The string is the placement name the content request is made for.
        tjPlacement = new TJPlacement(activity, "InsufficientCurrency", tjPlacementListener);
        // The video listener is set on Tapjoy as a whole, not on this placement, and its
        // completion callback is the one that reports success.
        Tapjoy.setVideoListener(tjVideoListener);

        requestContent();
    }

    private void requestContent() {
        X2Logger.i(TAG, "Tapjoy request content");
        // When Tapjoy is not connected nothing is requested and no callback follows, so an init()
        // that runs before the connection leaves the placement empty until show() retries.
        if (Tapjoy.isConnected()) {
            X2Logger.i(TAG, "Tapjoy connected");

            tjPlacement.requestContent();
        } else {
            X2Logger.i(TAG, "Tapjoy not connected");
        }
    }

    private TJPlacementListener tjPlacementListener = new TJPlacementListener() {
        @Override
        public void onRequestSuccess(TJPlacement placement) {
            X2Logger.i(TAG, "TJPlacementListener - onRequestSuccess");

            // A successful request shows nothing by itself; playback starts only from show().
            if (!placement.isContentAvailable()) {
                X2Logger.i(TAG, "TJPlacementListener - onRequestSuccess ! fail:::");
            }
        }

        @Override
        public void onRequestFailure(TJPlacement placement, TJError error) {
            // Failures are only logged; the next request comes from a show() that finds no
            // content.
            X2Logger.i(TAG, "TJPlacementListener - onRequestFailure");
        }

        @Override
        public void onContentReady(TJPlacement placement) {
            X2Logger.i(TAG, "TJPlacementListener - onContentReady");
        }

        @Override
        public void onContentShow(TJPlacement placement) {
            X2Logger.i(TAG, "TJPlacementListener - onContentShow");
        }

        @Override
        public void onContentDismiss(TJPlacement placement) {
            X2Logger.i(TAG, "TJPlacementListener - onContentDismiss");

        }

        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest,
                String productId) {
            X2Logger.i(TAG, "TJPlacementListener - onPurchaseRequest");
        }

        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest,
                String itemId, int quantity) {
            // Reward requests are only logged; crediting is left to whoever handles
            // onSuccessAdVideo.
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
            // The status code is only logged, and the caller gets no failure callback for a
            // playback error.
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

    @Override
    public void show() {
        X2Logger.i(TAG, "show");

        if (tjPlacement.isContentAvailable()) {
            if (tjPlacement.isContentReady()) {
                tjPlacement.showContent();
            } else {
                // Content that is available but not yet ready reports failure without a new
                // request, which leaves the earlier request to finish.
                X2Logger.i(TAG, "Direct play video not ready to show");
                if (iAdVideoListener != null) {
                    iAdVideoListener.onFailedAdVideo(adVideoName);
                }
            }
        } else {
            X2Logger.i(TAG, "No direct play video to show");
            // A fresh request is issued before reporting failure, so a later show() may find
            // content.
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
}
