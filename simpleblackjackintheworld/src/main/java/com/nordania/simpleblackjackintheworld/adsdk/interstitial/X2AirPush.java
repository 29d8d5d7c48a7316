/*
 * Drives an ad library through its static AdConfig settings and a Main object. init must run
 * before show or show360Banner: it sets the app id, key and listener and only then creates main,
 * which both show methods call. The listener set on AdConfig mostly logs, so errors and no-ad
 * events never reach the IInterstitialListener.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import android.app.Activity;

import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.Main;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2AirPush extends BaseInterstitial {
    private static final String TAG = "X2AirPush";
    private Activity activity;
    private Main main;
    private com.vbkpziwu.zuxbwpte238669.AdListener adListener = new com.vbkpziwu.zuxbwpte238669.AdListener() {
        @Override
        public void onIntegrationError(String errorMessage) {
            X2Logger.i(TAG, "AdListener - onIntegrationError");
        }

        @Override
        public void onCloseListener() {
            X2Logger.i(TAG, "AdListener - onCloseListener");
        }

        @Override
        public void onAdShowing() {
            X2Logger.i(TAG, "AdListener - onAdShowing");
        }

        @Override
        public void onAdLoadingListener() {
            X2Logger.i(TAG, "AdListener - onAdLoadingListener");
        }

        @Override
        public void onAdLoadedListener() {
            X2Logger.i(TAG, "AdListener - onAdLoadedListener");
        }

        @Override
        public void onAdExpandedListner() {
            X2Logger.i(TAG, "AdListener - onAdExpandedListner");
        }

        @Override
        public void onAdError(String errorMessage) {
            X2Logger.i(TAG, "AdListener - onAdError " + errorMessage);
        }

        @Override
        public void onAdClosed() {
            X2Logger.i(TAG, "AdListener - onAdClosed");
            // A close is the only event passed on, and it is reported as success under the name
            // set in init.
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }

        @Override
        public void onAdClickedListener() {
            X2Logger.i(TAG, "AdListener - onAdClickedListener");
        }

        @Override
        public void onAdCached(AdConfig.AdType typeOfAd) {
            X2Logger.i(TAG, "AdListener - onAdCached");
        }

        @Override
        public void noAdListener() {
            X2Logger.i(TAG, "AdListener - noAdListener");
        }
    };

    public X2AirPush(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init() {
        interstitialName = AdSdkConstant.AIRPUSH;

        // Integer.parseInt throws NumberFormatException if the airpush_app_id string is not a
        // plain integer, which stops init before main is created.
        AdConfig.setAppId(Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id)));
        AdConfig.setApiKey(activity.getResources().getString(R.string.airpush_api_key));
        AdConfig.setAdListener(adListener);
        AdConfig.setCachingEnabled(false);
        AdConfig.setPlacementId(0);
        // main is created last, after every AdConfig value is set; until init runs it is null, so
        // show or show360Banner would throw.
        main = new Main(activity);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Requests a smartwall-type ad; the outcome arrives only through the listener registered
        // on AdConfig.
        main.startInterstitialAd(AdConfig.AdType.smartwall);
    }

    public void show360Banner() {
        // Reached through InterstitialFactory.show360BannerAirPush; like show, it needs init to
        // have run.
        main.start360BannerAd(activity);
    }

}
