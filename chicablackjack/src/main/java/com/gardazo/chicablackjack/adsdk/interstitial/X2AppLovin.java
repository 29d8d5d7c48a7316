/*
 * Wraps an AppLovin interstitial dialog. init() starts the SDK and builds the dialog with display
 * and load listeners. show() displays the dialog only if an ad is ready and otherwise reports
 * failure at once. A hidden ad counts as success and a failed load as failure, so the shared
 * listener can hear of a failed load even when show() was never called.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;

public class X2AppLovin extends BaseInterstitial
{
    private static final String TAG = "X2AppLovin";
    private Activity activity;
    private AppLovinInterstitialAdDialog adDialog;

    public X2AppLovin(Activity activity, IInterstitialListener iInterstitialListener)
    {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init()
    {
        this.interstitialName = AdSdkConstant.APPLOVIN;
        AppLovinSdk.initializeSdk(activity);
        // adDialog is null until this line, so calling show() before init() throws
        // NullPointerException.
        adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        adDialog.setAdDisplayListener(appLovinAdDisplayListener);
        adDialog.setAdLoadListener(appLovinAdLoadListener);
    }

    @Override
    public void show()
    {
        X2Logger.i(TAG, "show");
        // This class requests no load itself; a dialog that is not ready only produces
        // onFailedInterstitial.
        if (adDialog.isAdReadyToDisplay())
        {
            adDialog.show();
        }
        else
        {
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }
    }

    private AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener()
    {

        @Override
        public void adHidden(AppLovinAd ad)
        {
            X2Logger.i(TAG, "AppLovinAdDisplayListener - adHidden");
            // Success is reported when the ad is hidden, after it has been shown and closed, not
            // when it is displayed.
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }

        @Override
        public void adDisplayed(AppLovinAd ad)
        {
            X2Logger.i(TAG, "AppLovinAdDisplayListener - adDisplayed");
        }
    };

    private AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener()
    {

        @Override
        public void failedToReceiveAd(int errorCode)
        {
            X2Logger.i(TAG, "AppLovinAdLoadListener - failedToReceiveAd");
            if (iInterstitialListener != null)
            {
                iInterstitialListener.onFailedInterstitial(interstitialName);
            }
        }

        @Override
        public void adReceived(AppLovinAd ad)
        {
            X2Logger.i(TAG, "AppLovinAdLoadListener - adReceived");
        }
    };
}
