// Stand-in for the AdColony SDK (com.jirbo.adcolony): a network with no ad to fill unless a test
// calls setFilled(true). It shows no ad and makes no network traffic.
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {
    static boolean filled = false;

    private AdColony() {
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        AdColony.filled = filled;
    }

    public static void configure(Activity activity, String clientOptions, String appId, String zoneId) {
    }

    public static void resume(Activity activity) {
    }

    public static void pause() {
    }
}
