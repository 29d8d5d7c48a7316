/*
 * Wraps a MoPubInterstitial created in init() with the ad unit id from the mohub_ad_unit_id string
 * resource. show() displays it when ready. The shared listener is told of success as soon as the
 * ad is shown, before the user dismisses it.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Wraps MoPub. It loads one ad in init(), another after each dismissal, and another whenever
 * show() finds none ready.
 */
public class X2MoPub extends BaseInterstitial
{
    private static final String TAG = "X2MoPub";
    private Activity activity;
    private MoPubInterstitial mInterstitial;

    public X2MoPub(Activity activity, IInterstitialListener iInterstitialListener)
    {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init()
    {
        this.interstitialName = AdSdkConstant.MOPUB;
        // mInterstitial is null until here, so calling show() before init() throws
        // NullPointerException.
        mInterstitial = new MoPubInterstitial(activity, activity.getResources().getString(R.string.mohub_ad_unit_id));
        mInterstitial.setInterstitialAdListener(moPubAdListener);
        mInterstitial.load();
    }

    @Override
    public void show()
    {
        X2Logger.i(TAG, "show");
        // When the ad is not ready, iInterstitialListener is told of the failure and a new load
        // starts.
        if (mInterstitial.isReady())
        {
            X2Logger.i(TAG, "Interstitial is ready");
            mInterstitial.show();
        }
        else
        {
            X2Logger.i(TAG, "Interstitial is not ready");
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
            mInterstitial.load();
        }
    }

    private MoPubInterstitial.InterstitialAdListener moPubAdListener = new MoPubInterstitial.InterstitialAdListener()
    {

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial)
        {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialShown");
            if (iInterstitialListener != null)
            {
                // Success here means the ad was shown, whereas X2AppLovin and X2PlayHaven wait for
                // the ad to be hidden or dismissed.
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial)
        {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialLoaded");
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode)
        {
            // A failed load is only logged and not retried here; the next load starts from show()
            // or from a dismissal.
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialFailed");
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial)
        {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialClicked");
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial)
        {
            X2Logger.i(TAG, "InterstitialAdListener - onInterstitialDismissed");
            // Example: init() loads ad A, show() displays it, this dismissal loads ad B, and the
            // next show() can display B at once.
            mInterstitial.load();
        }
    };
}
