/*
 * Callback that reports, by network name, whether an interstitial finished or failed.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

public interface IInterstitialListener {

    void onSuccessInterstitial(String interstitialName);
    void onFailedInterstitial(String interstitialName);
}
