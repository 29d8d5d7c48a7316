/*
 * Callback a wrapper uses to report, by its interstitialName, whether an ad succeeded or failed.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

public interface IInterstitialListener {
    public void onFailedInterstitial(String interstitialName);
    public void onSuccessInterstitial(String interstitialName);
}
