/*
 * Wraps an AdMob interstitial and keeps one ad loading. The constructor starts the first request,
 * onAdClosed requests the next, and show() either displays a loaded ad on the UI thread or starts
 * a new request. This wrapper never calls iInterstitialListener.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class X2AdMob extends BaseInterstitial {
    private static final String TAG = "X2AdMob";

    private Activity activity;
    private InterstitialAd adMobInterstitial;

    /**
     * Load failures are only logged; a later show() that finds no ad loaded issues a new request.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            X2Logger.i(TAG, "AdListener - onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            X2Logger.i(TAG, "AdListener - onAdFailedToLoad");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            X2Logger.i(TAG, "AdListener - onAdClosed");
            // Reloads right after dismissal so the next show() can find an ad ready.
            requestNewInterstitial();
        }
    };

    public X2AdMob(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
        adMobInterstitial = new InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial));
        adMobInterstitial.setAdListener(adListener);
        requestNewInterstitial();
    }

    @Override
    public void init() {
        interstitialName = AdSdkConstant.ADMOB;
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        if (adMobInterstitial.isLoaded()) {
            // Display is posted through runOnUiThread, so show() can be called from any thread;
            // isLoaded is checked first on the calling thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adMobInterstitial.show();
                }
            });
        } else {
            // With no ad loaded, nothing is shown now; only a fresh request is made.
            requestNewInterstitial();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }
}
