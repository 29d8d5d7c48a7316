/*
 * Base for the ad network wrappers. Subclasses set interstitialName in init() and display an ad in
 * show(). The lifecycle hooks do nothing by default.
 */
package com.lorvalio.x2blackjack.adsdk.interstitial;

public abstract class BaseInterstitial {

    protected IInterstitialListener iInterstitialListener;
    public String interstitialName;

    public abstract void init();

    public abstract void show();

    public void onResume() {

    }

    public void onPause() {

    }
}
