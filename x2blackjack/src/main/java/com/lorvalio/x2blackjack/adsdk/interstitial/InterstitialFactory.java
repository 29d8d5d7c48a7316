/*
 * Holds the interstitial wrappers in a static list and fans calls out to them.
 * initializeInterstitial builds and initializes the wrappers, the show methods display all of them
 * or the ones matching a name, and onResume/onPause forward lifecycle events.
 * initializeInterstitial must run before any show by name, because interstitialName is set only in
 * init() and show(String) calls equals on it. The AdMob wrapper lives in its own field, so the
 * list-wide methods skip it.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

import android.app.Activity;

import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;

import java.util.ArrayList;

/**
 * Static registry of interstitials: RevMob, AirPush and PlayHaven are registered here, AdMob is
 * kept apart in x2AdMob.
 */
public class InterstitialFactory {
    private static final String TAG = "InterstitialFactory";

    /**
     * Filled in the order RevMob, AirPush, PlayHaven, so show() calls them in that order.
     */
    private static ArrayList<BaseInterstitial> interstitialArrayList = new ArrayList<BaseInterstitial>();

    public static X2AdMob x2AdMob = null;

    /**
     * Appends to the list rather than replacing it. Calling this twice without destroyFactory
     * leaves duplicate wrappers, and show() then calls each network twice.
     */
    public static void initializeInterstitial(Activity activity, IInterstitialListener iInterstitialListener) {
        X2Logger.i(TAG, "InterstitialFactory - initializeInterstitial");

        interstitialArrayList.add(new X2RevMob(activity, iInterstitialListener));
        interstitialArrayList.add(new X2AirPush(activity, iInterstitialListener));
        interstitialArrayList.add(new X2PlayHaven(activity, iInterstitialListener));
        x2AdMob = new X2AdMob(activity, iInterstitialListener);

        // init() runs only after all three constructors have stored the activity and listener. SDK
        // setup and the name assignment happen here.
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.init();
        }
    }

    public static void show() {
        X2Logger.i(TAG, "show");
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.show();
        }
    }

    /**
     * Shows every wrapper whose name equals adName, so an unknown name shows nothing. For example,
     * "admob" matches nothing because AdMob is not in the list.
     */
    public static void show(String adName) {
        X2Logger.i(TAG, "show " + adName);
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            if (baseInterstitial.interstitialName.equals(adName)) {
                baseInterstitial.show();
            }
        }
    }

    /**
     * Matches AdSdkConstant.AIRPUSH; the cast holds because only X2AirPush sets that name.
     */
    public static void show360BannerAirPush() {
        X2Logger.i(TAG, "show 360 Airpush ");
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            if (baseInterstitial.interstitialName.equals(AdSdkConstant.AIRPUSH)) {
                X2AirPush airPush = (X2AirPush) baseInterstitial;
                if (airPush != null) {
                    airPush.show360Banner();
                }
            }
        }
    }

    public static void showInterstitialAdmob() {
        X2Logger.i(TAG, "showInterstitialAdmob");
        // x2AdMob is null until initializeInterstitial runs, so an earlier call only logs.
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
        interstitialArrayList = new ArrayList<BaseInterstitial>();
    }
}
