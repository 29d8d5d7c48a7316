/*
 * Stand-in for the StartApp SDK's entry class (com.startapp.android.publish.StartAppSDK): no
 * registry serves the SDK. Init sends nothing; by default the network has no ad, so StartAppAd
 * shows nothing and its loads fail.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    static boolean filled = false;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        StartAppSDK.filled = filled;
    }
}
