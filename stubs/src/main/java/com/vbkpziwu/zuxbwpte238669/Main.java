// Stand-in for the AirPush SDK (com.vbkpziwu.zuxbwpte238669): a network with no ad to fill unless
// a test calls setFilled(true). It shows no ad and makes no network traffic.
package com.vbkpziwu.zuxbwpte238669;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Main {
    private static boolean filled = false;
    // Taken from AdConfig when Main is built, as the apps expect.
    private final AdListener adListener;

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        Main.filled = filled;
    }

    public Main(Activity activity) {
        adListener = AdConfig.adListener;
    }

    public void startInterstitialAd(AdConfig.AdType adType) {
        start();
    }

    public void start360BannerAd(Activity activity) {
        start();
    }

    // Caching is off, so each start both fetches and shows: an empty network answers noAdListener,
    // a filled one shows the ad and closes it.
    private void start() {
        final AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.onAdShowing();
                    listener.onAdClosed();
                } else {
                    listener.noAdListener();
                }
            }
        });
    }
}
