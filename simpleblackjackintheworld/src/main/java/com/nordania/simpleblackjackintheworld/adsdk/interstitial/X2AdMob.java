/*
 * Wraps a Google Mobile Ads InterstitialAd that starts loading as soon as the wrapper is built and
 * loads again after each close. show displays the ad on the UI thread when one is loaded;
 * otherwise it only starts another load, so a show before the first load finishes displays
 * nothing. Its listener only logs and reloads and never calls the IInterstitialListener.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2AdMob extends BaseInterstitial {
    private static final String TAG = "X2AdMob";
    private Activity activity;
    private InterstitialAd adMobInterstitial;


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
            // Requests the next ad right after this one closes, so a later show can find one
            // already loaded.
            requestNewInterstitial();
        }
    };

    public X2AdMob(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
        adMobInterstitial = new InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial));
        adMobInterstitial.setAdListener(adListener);
        // Loading starts in the constructor rather than in init, so an ad may already be ready by
        // the first show.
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
            // The ad is shown through runOnUiThread, so show may be called from any thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    adMobInterstitial.show();
                }
            });
        } else {
            // Nothing is displayed on this call; the new load only prepares an ad for the next
            // show.
            requestNewInterstitial();
        }
    }

    private void requestNewInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }
}
