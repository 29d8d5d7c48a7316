/*
 * The base of every network wrapper: init() sets it up and show() displays an ad, while onResume
 * and onPause do nothing unless a subclass overrides them.
 */
package com.evdeza.blackspade.adsdk.interstitial;

public abstract class BaseInterstitial {
    public String interstitialName;
    protected IInterstitialListener iInterstitialListener;

    public abstract void init();

    public abstract void show();

    public void onResume() {
    }

    public void onPause() {
    }
}
