/*
 * String keys naming the ad networks. Each interstitial wrapper copies one into interstitialName
 * in init(), and InterstitialFactory matches wrappers against them with equals.
 */
package com.lorvalio.x2blackjack.adsdk;

public class AdSdkConstant {

    public static final String ADMOB = "admob";
    public static final String CHARTBOOST = "chartboost";
    public static final String AIRPUSH = "airpush";
    public static final String REVMOB = "revmob";


    public static final String MOPUB = "mopub";
    public static final String APPLOVIN = "applovin";
    public static final String UNITYADS = "unityads";

    public static final String ADCOLONY_GBJ = "adcolony_gbj";

    public static final String TAPJOY = "tapjoy";
    public static final String STARTAPP = "startapp";
    public static final String ADBUDDIZ = "adbuddiz";
    public static final String PLAYHAVEN = "playhaven";
}
