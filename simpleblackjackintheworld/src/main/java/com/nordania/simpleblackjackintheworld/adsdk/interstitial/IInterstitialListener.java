/*
 * Callbacks a wrapper uses to report, by its name, whether its ad succeeded or failed.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

public interface IInterstitialListener {

    void onSuccessInterstitial(String name);

    void onFailedInterstitial(String name);
}
