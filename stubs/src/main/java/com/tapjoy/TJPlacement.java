/*
 * Stand-in for the Tapjoy SDK's TJPlacement, content under a placement name. Its content is available
 * and ready while Tapjoy is filled. A request then succeeds (onRequestSuccess, onContentReady) and a
 * show goes through onContentShow, the video listener's onVideoStart and onVideoComplete, and
 * onContentDismiss (no ad content); with no content a request ends in onRequestFailure and a show
 * does nothing. Listeners are answered on the main thread.
 */
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        final boolean filled = Tapjoy.filled;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.onRequestSuccess(TJPlacement.this);
                    listener.onContentReady(TJPlacement.this);
                } else {
                    listener.onRequestFailure(TJPlacement.this, new TJError(0, "No content available"));
                }
            }
        });
    }

    /**
     * Answers from the filled flag alone, with no request needed; Tapjoy answers false until
     * requestContent has succeeded.
     */
    public boolean isContentAvailable() {
        return Tapjoy.filled;
    }

    public boolean isContentReady() {
        return Tapjoy.filled;
    }

    public void showContent() {
        if (!Tapjoy.filled) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TJVideoListener videoListener = Tapjoy.videoListener;
                listener.onContentShow(TJPlacement.this);
                if (videoListener != null) {
                    videoListener.onVideoStart();
                    videoListener.onVideoComplete();
                }
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
