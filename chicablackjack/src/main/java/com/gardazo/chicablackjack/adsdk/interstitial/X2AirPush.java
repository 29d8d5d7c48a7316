/*
 * Wraps an ad SDK that is set up through the static AdConfig and driven through a Main instance.
 * init() reads the app id and API key from resources, registers adListener and disables caching,
 * and only then builds Main. show() asks Main for a smartwall interstitial, and show360Banner()
 * asks it for a 360 banner. Of the listener callbacks, only onAdClosed reports to
 * iInterstitialListener, as a success.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

import android.app.Activity;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.AdListener;
import com.vbkpziwu.zuxbwpte238669.Main;

public class X2AirPush extends BaseInterstitial
{
    private Activity activity;
    private Main main;
    private static final String TAG = "X2AirPush";

    public X2AirPush(Activity activity, IInterstitialListener iInterstitialListener)
    {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init()
    {
        this.interstitialName = AdSdkConstant.AIRPUSH;
        // Integer.parseInt throws NumberFormatException if the airpush_app_id string is not a
        // plain integer, which ends init() before Main is built.
        AdConfig.setAppId(Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id)));
        AdConfig.setApiKey(activity.getResources().getString(R.string.airpush_api_key));
        // AdConfig is configured through static calls, so these settings and the listener are not
        // tied to this instance, and a second init() overwrites them.
        AdConfig.setAdListener(adListener);
        AdConfig.setCachingEnabled(false);
        AdConfig.setPlacementId(0);

        // main stays null until here, so calling show() or show360Banner() before init() throws
        // NullPointerException.
        main = new Main(activity);
    }

    @Override
    public void show()
    {
        X2Logger.i(TAG, "show");
        main.startInterstitialAd(AdConfig.AdType.smartwall);
    }
    
    /**
     * Reached from InterstitialFactory.show360BannerAirPush(), which finds this wrapper by its
     * name and casts it.
     */
    public void show360Banner(){
    	main.start360BannerAd(activity);
    }

    private AdListener adListener = new AdListener()
    {

        @Override
        public void onAdLoadingListener()
        {
            X2Logger.i(TAG, "AdListener - onAdLoadingListener");
        }

        @Override
        public void onAdLoadedListener()
        {
            X2Logger.i(TAG, "AdListener - onAdLoadedListener");
        }

        @Override
        public void onAdShowing()
        {
            X2Logger.i(TAG, "AdListener - onAdShowing");
        }

        @Override
        public void onCloseListener()
        {
            X2Logger.i(TAG, "AdListener - onCloseListener");
        }

        @Override
        public void onAdClickedListener()
        {
            X2Logger.i(TAG, "AdListener - onAdClickedListener");
        }

        @Override
        public void onAdExpandedListner()
        {
            X2Logger.i(TAG, "AdListener - onAdExpandedListner");
        }

        @Override
        public void onAdCached(AdConfig.AdType adType)
        {
            X2Logger.i(TAG, "AdListener - onAdCached");
        }

        @Override
        public void noAdListener()
        {
            X2Logger.i(TAG, "AdListener - noAdListener");
        }

        @Override
        public void onAdClosed()
        {
            X2Logger.i(TAG, "AdListener - onAdClosed");
            if (iInterstitialListener != null)
            {
                // A closed ad is the only event reported. onAdError and noAdListener below only
                // log, so the caller hears nothing when no ad arrives.
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }

        @Override
        public void onAdError(String errorMessage)
        {
            X2Logger.i(TAG, "AdListener - onAdError " + errorMessage);
        }

        @Override
        public void onIntegrationError(String errorMessage)
        {
            X2Logger.i(TAG, "AdListener - onIntegrationError");
        }
    };
}
