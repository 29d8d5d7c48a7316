/*
 * Wraps one MoPubInterstitial that init creates and starts loading; the same object is reused for
 * every ad. A load starts again after each dismissal and after any show that finds nothing ready,
 * so the wrapper keeps trying to have one ad on hand. Success is reported when an ad is shown and
 * failure only when show finds no ready ad; a load failure is only logged.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2MoPub extends BaseInterstitial {
    private static final String TAG = "X2MoPub";
    private Activity activity;
    private MoPubInterstitial mInterstitial;

    private MoPubInterstitial.InterstitialAdListener moPubAdListener = new MoPubInterstitial.InterstitialAdListener() {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialLoaded");
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            // A failed load is only logged and starts no retry; the next load comes from a later
            // show finding nothing ready.
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialFailed");
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialShown");
            // Success is sent on display, not on dismissal, so it comes before the user has closed
            // the ad.
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialClicked");
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialDismissed");
            // Reloading here readies the next ad; mInterstitial is already set, since this
            // listener is attached only after init creates it.
            mInterstitial.load();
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
        mInterstitial.setInterstitialAdListener(moPubAdListener);
        // The first ad is loaded here; a dismissal and a show that finds none ready load the next.
        mInterstitial.load();
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");

        // A show before loading finishes shows nothing: the listener is told of the failure and a
        // new load starts.
        if (mInterstitial.isReady()) {
            X2Logger.i(TAG, "Interstitial is ready");
            // What happens next arrives through the listener: onInterstitialShown reports success
            // and onInterstitialDismissed starts the next load.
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
