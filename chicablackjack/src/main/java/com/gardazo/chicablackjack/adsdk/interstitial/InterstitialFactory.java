/*
 * Keeps a static registry of interstitial wrappers and passes each call on to them.
 * initializeInterstitial must run first. It builds the wrappers with one shared listener and calls
 * init() on each listed one, which sets the names that show(String) and show360BannerAirPush match
 * against. The show methods and onResume/onPause then loop over the list in registration order,
 * and destroyFactory empties it. All state is static, so it is shared by every caller of the
 * class.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

import android.app.Activity;

import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;

import java.util.ArrayList;

public class InterstitialFactory {
    private static ArrayList<BaseInterstitial> interstitialArrayList = new ArrayList<BaseInterstitial>();
    public static X2AdMob x2AdMob = null;
    private static final String TAG = "InterstitialFactory";

    /**
     * Calling this twice without destroyFactory in between appends a second set, so the list holds
     * six wrappers and show() shows each network twice.
     */
    public static void initializeInterstitial(Activity activity, IInterstitialListener iInterstitialListener) {
        X2Logger.i(TAG, "InterstitialFactory - initializeInterstitial");
        // RevMob, AirPush and PlayHaven are registered here, and AdMob is kept apart in x2AdMob.
        // The other wrappers are not reached through show() or the lifecycle loops.
        interstitialArrayList.add(new X2RevMob(activity, iInterstitialListener));
        interstitialArrayList.add(new X2AirPush(activity, iInterstitialListener));
        interstitialArrayList.add(new X2PlayHaven(activity, iInterstitialListener));
        x2AdMob = new X2AdMob(activity, iInterstitialListener);
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.init();
        }
    }

    public static void show() {
        X2Logger.i(TAG, "show");
        // Shows an ad from each listed wrapper in turn, RevMob, then AirPush, then PlayHaven, with
        // no check for an earlier success.
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            baseInterstitial.show();
        }
    }

    public static void show(String interstitial) {
        X2Logger.i(TAG, "show " + interstitial);
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            // A null or unknown name matches no entry, so nothing is shown.
            if (baseInterstitial.interstitialName.equals(interstitial)) {
                baseInterstitial.show();    
            }
        }
    }

    public static void show360BannerAirPush() {
        X2Logger.i(TAG, "show 360 Airpush ");
        for (BaseInterstitial baseInterstitial : interstitialArrayList) {
            if (baseInterstitial.interstitialName.equals(AdSdkConstant.AIRPUSH)) {
                X2AirPush airPush = (X2AirPush) baseInterstitial;
                if(airPush != null) {
                    airPush.show360Banner();
                }
            }
        }
    }
    
    /**
     * x2AdMob is set by initializeInterstitial. While it is null the call only logs.
     */
    public static void showInterstitialAdmob(){
    	X2Logger.i(TAG, "showInterstitialAdmob");
    	if(x2AdMob != null){
    		x2AdMob.show();
    	}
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
        // x2AdMob keeps its value, so showInterstitialAdmob still reaches the same ad after this.
        interstitialArrayList.clear();
        interstitialArrayList = new ArrayList<BaseInterstitial>();
    }
}
