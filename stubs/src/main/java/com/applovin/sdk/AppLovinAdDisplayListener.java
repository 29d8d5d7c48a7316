// Stand-in for the AppLovin SDK (com.applovin): the display callbacks the apps implement.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
