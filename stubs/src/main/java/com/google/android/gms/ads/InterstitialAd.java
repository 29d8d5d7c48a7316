// Stand-in for the AdMob SDK (com.google.android.gms.ads): a network with no ad to fill unless a
// test calls setFilled(true). It shows no ad and makes no network traffic.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    // AdMob's "no fill" error code.
    private static final int ERROR_CODE_NO_FILL = 3;
    private static boolean filled = false;
    private AdListener adListener;

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        InterstitialAd.filled = filled;
    }

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        // True whenever filled, even before loadAd; the real SDK is loaded only after a load
        // succeeds.
        return filled;
    }

    // On an empty network nothing is shown; on a filled one the ad is shown and closed at once.
    public void show() {
        final AdListener listener = adListener;
        if (!filled || listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
