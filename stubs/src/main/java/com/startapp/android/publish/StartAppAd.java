/*
 * Stand-in for the StartApp SDK's StartAppAd, an interstitial. With no ad (the default) a show ends
 * in adNotDisplayed and a load in onFailedToReceiveAd; when StartAppSDK is filled a show is
 * displayed and then hidden (no ad content) and a load is received. Listeners are answered on the
 * main thread.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd implements Ad {
    private String errorMessage = null;

    public StartAppAd(Context context) {
    }

    public void showAd(final AdDisplayListener listener) {
        final boolean filled = StartAppSDK.filled;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.adDisplayed(StartAppAd.this);
                    listener.adHidden(StartAppAd.this);
                } else {
                    errorMessage = "No ad to show";
                    listener.adNotDisplayed(StartAppAd.this);
                }
            }
        });
    }

    public void loadAd(final AdEventListener listener) {
        final boolean filled = StartAppSDK.filled;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    errorMessage = "No ad received";
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
