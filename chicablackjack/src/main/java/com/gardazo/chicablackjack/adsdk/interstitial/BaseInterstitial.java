/*
 * Base for the network wrappers: init() prepares one, show() displays an ad, and the lifecycle
 * hooks do nothing unless a subclass overrides them.
 */
package com.gardazo.chicablackjack.adsdk.interstitial;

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
