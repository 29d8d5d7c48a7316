/*
 * Holds the string keys that name each interstitial wrapper; each wrapper's init copies one into
 * interstitialName, and InterstitialFactory matches show(String) and the AirPush banner call
 * against these same values.
 */
package com.nordania.simpleblackjackintheworld.adsdk;

public class AdSdkConstant {

    // Sub SDK
    public static final String ADMOB = "admob";
    public static final String REVMOB = "revmob";
    public static final String PLAYHAVEN = "playhaven";
    public static final String AIRPUSH = "airpush";
    public static final String UNITYADS = "unityads";
    public static final String CHARTBOOST = "chartboost";
    public static final String MOPUB = "mopub";
    public static final String APPLOVIN = "applovin";
    public static final String STARTAPP = "startapp";
    public static final String ADBUDDIZ = "adbuddiz";
    public static final String TAPJOY = "tapjoy";
    public static final String ADCOLONY_GBJ = "adcolony_gbj";
}
