// Stand-in for the AirPush SDK (com.vbkpziwu.zuxbwpte238669): the settings the apps make before
// building Main.
package com.vbkpziwu.zuxbwpte238669;

public class AdConfig {
    static AdListener adListener;

    public enum AdType {
        smartwall,
        video
    }

    public static void setAppId(int appId) {
    }

    public static void setApiKey(String apiKey) {
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setCachingEnabled(boolean cachingEnabled) {
    }

    public static void setPlacementId(int placementId) {
    }
}
