// Stand-in for the AppLovin SDK (com.applovin): an interstitial dialog that is ready only when a
// test has made the network filled (AppLovinSdk.setFilled). It shows no ad.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener adDisplayListener;
    private AppLovinAdVideoPlaybackListener adVideoPlaybackListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener) {
        this.adDisplayListener = adDisplayListener;
    }

    // The apps request no load through the dialog, so the load listener is never called.
    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener adVideoPlaybackListener) {
        this.adVideoPlaybackListener = adVideoPlaybackListener;
    }

    public boolean isAdReadyToDisplay() {
        return AppLovinSdk.isFilled();
    }

    // On an empty network nothing is shown; on a filled one the ad is displayed, played to the end
    // and hidden.
    public void show() {
        if (!AppLovinSdk.isFilled()) {
            return;
        }
        final AppLovinAdDisplayListener displayListener = adDisplayListener;
        final AppLovinAdVideoPlaybackListener videoPlaybackListener = adVideoPlaybackListener;
        final AppLovinAd ad = new AppLovinAd() {
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (displayListener != null) {
                    displayListener.adDisplayed(ad);
                }
                if (videoPlaybackListener != null) {
                    videoPlaybackListener.videoPlaybackBegan(ad);
                    // Always reports 100 percent viewed and fully watched; the real SDK reports
                    // what was watched.
                    videoPlaybackListener.videoPlaybackEnded(ad, 100.0, true);
                }
                if (displayListener != null) {
                    displayListener.adHidden(ad);
                }
            }
        });
    }
}
