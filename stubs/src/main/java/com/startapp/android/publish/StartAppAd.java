/*
 * Stand-in for the StartApp SDK's StartAppAd, an interstitial. With no ad (the default) a load ends
 * in onFailedToReceiveAd; when StartAppSDK is filled a load is received. A show of an ad that has
 * received a load is displayed and then hidden (no ad content); any other show ends in
 * adNotDisplayed. Listeners are answered on the main thread.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd implements Ad {
    private String errorMessage = null;
    private boolean received = false;

    public StartAppAd(Context context) {
    }

    public void showAd(final AdDisplayListener listener) {
        final boolean shown = received;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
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
                    received = true;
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
