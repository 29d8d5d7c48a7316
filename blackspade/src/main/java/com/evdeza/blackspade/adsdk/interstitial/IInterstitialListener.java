/*
 * Callback through which a wrapper reports, by its network name, a failed or a successful ad.
 */
package com.evdeza.blackspade.adsdk.interstitial;

public interface IInterstitialListener {
    void onFailedInterstitial(String interstitialName);

    void onSuccessInterstitial(String interstitialName);
}
