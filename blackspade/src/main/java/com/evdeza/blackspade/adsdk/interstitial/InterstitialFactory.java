package com.evdeza.blackspade.adsdk.interstitial;

import android.app.Activity;

import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;

import java.util.ArrayList;

/**
 * Static registry of wrappers. All methods act on one shared list, so state lasts across
 * activities until destroyFactory().
 */
public class InterstitialFactory {
    private static final String TAG = "InterstitialFactory";
    private static ArrayList<BaseInterstitial> interstitialArrayList = new ArrayList<>();
    public static X2AdMob x2AdMob = null;

    /**
     * Each call appends RevMob, AirPush and PlayHaven again, so calling it twice registers and
     * initializes duplicates. init() runs only after all three are added. AdMob is made apart, in
     * x2AdMob.
     */
    public static void initializeInterstitial(Activity activity, IInterstitialListener iInterstitialListener) {
        X2Logger.i(TAG, "InterstitialFactory - initializeInterstitial");
        interstitialArrayList.add(new X2RevMob(activity, iInterstitialListener));
        interstitialArrayList.add(new X2AirPush(activity, iInterstitialListener));
        interstitialArrayList.add(new X2PlayHaven(activity, iInterstitialListener));
        x2AdMob = new X2AdMob(activity, iInterstitialListener);
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.init();
        }
    }


    /**
     * Shows every registered network in list order: RevMob, AirPush, then PlayHaven.
     */
    public static void show() {
        X2Logger.i(TAG, "show");
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.show();
        }
    }

    /**
     * Exact string match on names set in init(). Any number of wrappers with that name are shown,
     * and an unknown name shows none.
     */
    public static void show(String interstitialName) {
        X2Logger.i(TAG, "show " + interstitialName);
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            if (baseInterstitial.interstitialName.equals(interstitialName)) {

                baseInterstitial.show();
            }
        }
    }

    /**
     * The cast holds because only X2AirPush sets AIRPUSH as its name.
     */
    public static void show360BannerAirPush() {
        X2Logger.i(TAG, "show 360 Airpush ");
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            if (baseInterstitial.interstitialName.equals(AdSdkConstant.AIRPUSH)) {
                X2AirPush airPush = (X2AirPush)baseInterstitial;
                if (airPush != null)
                    airPush.show360Banner();
            }

        }
    }

    /**
     * AdMob lives outside the list and is held only in x2AdMob, so show() and show(String) never
     * reach it.
     */
    public static void showInterstitialAdmob() {
        X2Logger.i(TAG, "showInterstitialAdmob");

        if (x2AdMob != null)
            x2AdMob.show();
    }





    public static void onResume() {
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.onResume();
        }
    }

    public static void onPause() {
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.onPause();
        }
    }

    /**
     * After this the list is a new empty one, so a later initializeInterstitial starts afresh.
     */
    public static void destroyFactory() {
        interstitialArrayList.clear();
        interstitialArrayList = new ArrayList<>();
    }
}
