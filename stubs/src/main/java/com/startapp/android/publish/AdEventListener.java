/*
 * Stand-in for the StartApp SDK's AdEventListener: how a load ends.
 */
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
