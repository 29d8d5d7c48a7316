// Stand-in for the AdColony SDK (com.jirbo.adcolony): a video ad for a zone, ready only when a
// test has made the network filled (AdColony.setFilled). It shows no video.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public class AdColonyVideoAd extends AdColonyAd {
    private AdColonyAdListener listener;

    public AdColonyVideoAd(String zoneId) {
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isReady() {
        return AdColony.filled;
    }

    // On an empty network nothing is shown; on a filled one the video starts and the attempt
    // finishes as shown.
    public void show() {
        if (!AdColony.filled) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown = true;
                if (listener != null) {
                    listener.onAdColonyAdStarted(AdColonyVideoAd.this);
                    listener.onAdColonyAdAttemptFinished(AdColonyVideoAd.this);
                }
            }
        });
    }
}
