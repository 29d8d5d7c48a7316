// Stand-in for the AppLovin SDK (com.applovin): the load callbacks the apps implement.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
