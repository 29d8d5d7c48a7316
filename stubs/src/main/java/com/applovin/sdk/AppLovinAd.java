// Stand-in for the AppLovin SDK (com.applovin): the ad handed to the listeners; it has no content.
package com.applovin.sdk;

public interface AppLovinAd {
}
