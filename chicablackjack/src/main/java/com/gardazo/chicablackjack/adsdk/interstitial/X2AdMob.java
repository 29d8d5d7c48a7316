/*
 * Wraps a Google Mobile Ads InterstitialAd and keeps a fresh ad requested. The constructor starts
 * the first load. show() displays a loaded ad or else starts another load, and closing an ad
 * starts the next one. Its listener only logs and reloads, and none of its callbacks reaches
 * iInterstitialListener.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class X2AdMob extends BaseInterstitial
{
    private static final String TAG = "X2AdMob";
    private Activity activity;
    private InterstitialAd adMobInterstitial;

    public X2AdMob(Activity activity, IInterstitialListener iInterstitialListener)
    {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;

        adMobInterstitial = new InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial));
        // adListener is a field initializer, so it is already set when the constructor body runs
        // and is not null here.
        adMobInterstitial.setAdListener(adListener);
        requestNewInterstitial();
    }

    @Override
    public void init()
    {
        this.interstitialName = AdSdkConstant.ADMOB;
    }

    @Override
    public void show()
    {
        X2Logger.i(TAG, "show");
        // If no ad has loaded yet, nothing is shown this time; the call only requests one for a
        // later show().
        if (adMobInterstitial.isLoaded())
        {
            // runOnUiThread runs this at once when already on the UI thread, or queues it when
            // show() is called from another thread.
            activity.runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    adMobInterstitial.show();
                }
            });
        }
        else
        {
            requestNewInterstitial();
        }
    }

    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }

    private AdListener adListener = new AdListener()
    {

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            X2Logger.i(TAG, "AdListener - onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            super.onAdFailedToLoad(errorCode);
            X2Logger.i(TAG, "AdListener - onAdFailedToLoad");
        }

        @Override
        public void onAdClosed()
        {
            super.onAdClosed();
            X2Logger.i(TAG, "AdListener - onAdClosed");
            // Loading again after close lets the next show() find an ad ready.
            requestNewInterstitial();
        }
    };
}
