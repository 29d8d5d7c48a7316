/*
 * Wraps a Tapjoy placement as a BaseAdVideo: init creates the placement named
 * "InsufficientCurrency", registers a video listener on Tapjoy and requests content. Content is
 * requested only while Tapjoy reports connected, and this class never connects it, so the
 * connection has to exist before content can arrive. show plays content that is both available and
 * ready; otherwise it reports failure, and when nothing is available it first requests content
 * again. Success reaches the app listener only from the video listener's completion callback,
 * since the placement callbacks just log.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2TapjoyVideo extends BaseAdVideo {

    private static final String TAG = "X2TapjoyVideo";

    private Activity activity;
    /**
     * Created in init; show dereferences it, so calling show before init throws a
     * NullPointerException.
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
        // Registered on the Tapjoy class rather than on the placement; it is the only source of
        // success callbacks here.
        Tapjoy.setVideoListener(tjVideoListener);

        requestContent();
    }

    private void requestContent() {

        X2Logger.i(TAG, "Tapjoy request content");

        // When not connected the request is skipped with a log line, and nothing retries until a
        // show finds no content.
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

        if (tjPlacement.isContentAvailable()) {
            // попробовать выполнить показ видео
            if (tjPlacement.isContentReady()) {

                tjPlacement.showContent();

            } else {

                X2Logger.i(TAG, "Direct play video not ready to show");

                // вывод видео не удался
                // показать не получилось
                if (this.iAdVideoListener != null) {
                    this.iAdVideoListener.onFailedAdVideo(this.adVideoName);
                }
            }
        } else {

            X2Logger.i(TAG, "No direct play video to show");

            // запросить новый контент
            requestContent();

            // вывод видео не удался
            // показать не получилось
            if (this.iAdVideoListener != null) {
                this.iAdVideoListener.onFailedAdVideo(this.adVideoName);
            }
        }
    }

    // ** SDK Tapjoy ** //
    private TJPlacementListener tjPlacementListener = new TJPlacementListener() {
        @Override
        public void onRequestSuccess(TJPlacement tjPlacement) {
            X2Logger.i(TAG, "TJPlacementListener - onRequestSuccess");

            // A successful request shows nothing by itself; only show plays the content.
            if (!tjPlacement.isContentAvailable()) {

                X2Logger.i(TAG, "TJPlacementListener - onRequestSuccess ! fail:::");
            }
        }

        @Override
        public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            // Failures are only logged; show learns the outcome by checking isContentAvailable.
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
            // Reward requests are only logged; the path to the app listener is onVideoComplete.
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
            // Errors only log the status code and the app listener hears nothing, so a playback
            // error after show yields neither success nor failure.
            X2Logger.i(TAG, "TJVideoListener - onVideoError: " + statusCode);
        }

        @Override
        public void onVideoComplete() {
            X2Logger.i(TAG, "TJVideoListener - onVideoComplete");

            // видео отработано до конца
            if (X2TapjoyVideo.this.iAdVideoListener != null) {

                X2TapjoyVideo.this.iAdVideoListener.onSuccessAdVideo(X2TapjoyVideo.this.adVideoName);
            }
        }
    };
    // ** SDK Tapjoy ** //

    // базовые методы
    @Override
    public void onStart() {
        // The lifecycle overrides only call the base class; Tapjoy gets no lifecycle events from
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
