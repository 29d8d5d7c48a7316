/*
 * Wraps a MoPub interstitial and reports to iInterstitialListener: success once an ad is shown,
 * failure when show() finds no ad ready. Load failures in onInterstitialFailed are only logged, so
 * the game hears of them only at its next show(). init() creates the interstitial from the ad unit
 * id resource and must come before show(), since mInterstitial is null until then.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * MoPub interstitial; one ad is loaded in init(), and another after each dismissal or a show that
 * finds none ready.
 */
public class X2MoPub extends BaseInterstitial {
    private static final String TAG = "X2MoPub";

    private Activity activity;
    private MoPubInterstitial mInterstitial;

    /**
     * Success fires from onInterstitialShown, before the dismissal callback, not when the ad
     * closes.
     */
    private MoPubInterstitial.InterstitialAdListener moPubAdListener = new MoPubInterstitial.InterstitialAdListener() {

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialDismissed");
            // Starts the next load as soon as the ad is closed, so a later show() can find it
            // ready.
            mInterstitial.load();
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialClicked");
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialShown");
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialFailed");
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialLoaded");
        }
    };

    public X2MoPub(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init() {
        interstitialName = AdSdkConstant.MOPUB;
        mInterstitial = new MoPubInterstitial(activity, activity.getResources().getString(R.string.mohub_ad_unit_id));
        // The listener is attached before the first load() so that load's callbacks reach it.
        mInterstitial.setInterstitialAdListener(moPubAdListener);
        mInterstitial.load();
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // When not ready nothing is shown; the listener is told of the failure and a new load
        // starts.
        if (mInterstitial.isReady()) {
            X2Logger.i(TAG, "Interstitial is ready");
            mInterstitial.show();
        } else {
            X2Logger.i(TAG, "Interstitial is not ready");
            if (iInterstitialListener != null) {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
            mInterstitial.load();
        }
    }
}
