// Stand-in for the AppLovin SDK (com.applovin): a network with no ad to fill unless a test calls
// setFilled(true). It shows no ad and makes no network traffic.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static boolean filled = false;

    private AppLovinSdk() {
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        AppLovinSdk.filled = filled;
    }

    // stand-in only: lets the stand-in's dialog in com.applovin.adview read the state
    public static boolean isFilled() {
        return filled;
    }

    /**
     * Empty here; the real SDK starts its initialisation.
     */
    public static void initializeSdk(Context context) {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }
}
