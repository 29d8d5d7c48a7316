// Stand-in for the AppLovin SDK (com.applovin): makes the interstitial dialog.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    /**
     * The sdk and context are ignored here; the real SDK binds the dialog to them.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }
}
