/*
 * Stand-in for the Unity Ads SDK's IUnityAdsListener: fetch and show events.
 */
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onHide();

    void onShow();

    void onVideoStarted();

    void onVideoCompleted(String rewardItemKey, boolean skipped);

    void onFetchCompleted();

    void onFetchFailed();
}
