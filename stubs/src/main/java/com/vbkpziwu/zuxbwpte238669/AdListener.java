// Stand-in for the AirPush SDK (com.vbkpziwu.zuxbwpte238669): the callbacks the apps implement.
package com.vbkpziwu.zuxbwpte238669;

public interface AdListener {
    void onIntegrationError(String errorMessage);

    void onCloseListener();

    void onAdShowing();

    void onAdLoadingListener();

    void onAdLoadedListener();

    void onAdExpandedListner();

    void onAdError(String errorMessage);

    void onAdClosed();

    void onAdClickedListener();

    void onAdCached(AdConfig.AdType adType);

    void noAdListener();
}
