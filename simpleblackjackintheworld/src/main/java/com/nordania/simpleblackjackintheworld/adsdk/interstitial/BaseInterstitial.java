/*
 * Base for the ad wrappers: a subclass sets interstitialName in init and then shows or requests an
 * ad in show; both lifecycle hooks do nothing unless overridden.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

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
