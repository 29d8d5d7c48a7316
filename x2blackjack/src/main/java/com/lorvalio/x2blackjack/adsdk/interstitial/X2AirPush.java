/*
 * Wraps the AirPush SDK. init() sets the static AdConfig (app id, API key, listener, caching off,
 * placement 0) and then creates Main. show() uses Main for a smartwall ad and show360Banner uses
 * it for a 360 banner. init() must run before either show method, since main is null until then.
 * Only onAdClosed reports to iInterstitialListener, always as a success, so errors never reach the
 * game.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

import android.app.Activity;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.vbkpziwu.zuxbwpte238669.AdConfig;
import com.vbkpziwu.zuxbwpte238669.AdListener;
import com.vbkpziwu.zuxbwpte238669.Main;

public class X2AirPush extends BaseInterstitial {
    private static final String TAG = "X2AirPush";

    private Activity activity;
    private Main main;

    private AdListener adListener = new AdListener() {
        @Override
        public void noAdListener() {
            X2Logger.i(TAG, "AdListener - noAdListener");
        }

        @Override
        public void onAdCached(AdConfig.AdType adType) {
            X2Logger.i(TAG, "AdListener - onAdCached");
        }

        @Override
        public void onAdClickedListener() {
            X2Logger.i(TAG, "AdListener - onAdClickedListener");
        }

        @Override
        public void onAdClosed() {
            X2Logger.i(TAG, "AdListener - onAdClosed");
            // The null check allows a wrapper built without a listener.
            if (iInterstitialListener != null) {
                iInterstitialListener.onSuccessInterstitial(interstitialName);
            }
        }

        @Override
        public void onAdError(String error) {
            X2Logger.i(TAG, "AdListener - onAdError " + error);
        }

        @Override
        public void onAdExpandedListner() {
            X2Logger.i(TAG, "AdListener - onAdExpandedListner");
        }

        @Override
        public void onAdLoadedListener() {
            X2Logger.i(TAG, "AdListener - onAdLoadedListener");
        }

        @Override
        public void onAdLoadingListener() {
            X2Logger.i(TAG, "AdListener - onAdLoadingListener");
        }

        @Override
        public void onAdShowing() {
            X2Logger.i(TAG, "AdListener - onAdShowing");
        }

        @Override
        public void onCloseListener() {
            X2Logger.i(TAG, "AdListener - onCloseListener");
        }

        @Override
        public void onIntegrationError(String error) {
            X2Logger.i(TAG, "AdListener - onIntegrationError");
        }
    };

    public X2AirPush(Activity activity, IInterstitialListener iInterstitialListener) {
        this.activity = activity;
        this.iInterstitialListener = iInterstitialListener;
    }

    @Override
    public void init() {
        interstitialName = AdSdkConstant.AIRPUSH;
        // The app id resource goes through Integer.parseInt, so a non-numeric value throws
        // NumberFormatException out of init().
        AdConfig.setAppId(Integer.parseInt(activity.getResources().getString(R.string.airpush_app_id)));
        AdConfig.setApiKey(activity.getResources().getString(R.string.airpush_api_key));
        // These settings are static calls and are all applied before Main is constructed below.
        AdConfig.setAdListener(adListener);
        AdConfig.setCachingEnabled(false);
        AdConfig.setPlacementId(0);
        main = new Main(activity);
    }

    @Override
    public void show() {
        X2Logger.i(TAG, "show");
        // Requests the smartwall ad type; outcomes arrive only through adListener.
        main.startInterstitialAd(AdConfig.AdType.smartwall);
    }

    public void show360Banner() {
        // Reached from InterstitialFactory.show360BannerAirPush and needs init() to have run
        // first.
        main.start360BannerAd(activity);
    }
}
