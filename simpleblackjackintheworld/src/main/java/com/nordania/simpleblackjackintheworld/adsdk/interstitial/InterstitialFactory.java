/*
 * Static registry that puts the RevMob, AirPush and PlayHaven wrappers into one list, keeps an
 * AdMob wrapper apart, and passes calls out to them. initializeInterstitial must run before any
 * show, since show loops over the list and an empty list shows nothing. The same listener is
 * handed to every wrapper it builds. onResume and onPause pass the activity lifecycle down to each
 * listed wrapper, and destroyFactory empties the list.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import android.app.Activity;

import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

import java.util.ArrayList;

public class InterstitialFactory {
    private static final String TAG = "InterstitialFactory";
    /**
     * Shared by all callers and kept in insertion order, so show() fires RevMob, then AirPush,
     * then PlayHaven.
     */
    private static ArrayList<BaseInterstitial> interstitialArrayList = new ArrayList<BaseInterstitial>();
    /**
     * Stays null until initializeInterstitial runs, which is why showInterstitialAdmob checks it
     * first.
     */
    public static X2AdMob x2AdMob = null;

    /**
     * Calling this twice adds a second RevMob, AirPush and PlayHaven entry, so show() would then
     * fire each twice.
     */
    public static void initializeInterstitial(Activity activity, IInterstitialListener iInterstitialListener) {
        X2Logger.i(TAG, "InterstitialFactory - initializeInterstitial");

        interstitialArrayList.add(new X2RevMob(activity, iInterstitialListener));
        interstitialArrayList.add(new X2AirPush(activity, iInterstitialListener));
        interstitialArrayList.add(new X2PlayHaven(activity, iInterstitialListener));
        x2AdMob = new X2AdMob(activity, iInterstitialListener);

        // init runs only after all three are listed; X2AirPush and X2PlayHaven create the objects
        // their show uses in init, so a show before this point would find them unset.
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.init();
        }
    }

    public static void show() {
        X2Logger.i(TAG, "show");
        // Every listed wrapper is asked to show, so a single call can start several ads at once.
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.show();
        }
    }

    public static void show(String name) {
        X2Logger.i(TAG, "show " + name);
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            // The match is exact and case-sensitive against the AdSdkConstant values; an unknown
            // name shows nothing, and if the list holds duplicates from a repeated initialization,
            // each of them shows.
            if (baseInterstitial.interstitialName.equals(name)) {
                baseInterstitial.show();
            }
        }
    }

    public static void show360BannerAirPush() {
        X2Logger.i(TAG, "show 360 Airpush ");
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            if (baseInterstitial.interstitialName.equals(AdSdkConstant.AIRPUSH)) {
                // The name check just above means this entry was built as an X2AirPush, so the
                // cast holds.
                X2AirPush airPush = (X2AirPush) baseInterstitial;
                if (airPush != null) {
                    airPush.show360Banner();
                }
            }
        }
    }

    /**
     * AdMob lives outside the list, so it is shown only through this method.
     */
    public static void showInterstitialAdmob() {
        X2Logger.i(TAG, "showInterstitialAdmob");
        if (x2AdMob != null) {
            x2AdMob.show();
        }
    }

    public static void onResume() {
        // Only wrappers that override the hooks, such as X2StartApp, react; the others inherit the
        // empty base methods.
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
        // x2AdMob is left as it is; only the list is reset.
        interstitialArrayList.clear();
        interstitialArrayList = new ArrayList<BaseInterstitial>();
    }
}
