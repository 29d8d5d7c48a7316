/*
 * Stand-in for the AdBuddiz SDK's lookup of an ad's resources (com.purplebrain.adbuddiz.sdk.i.c_2).
 */
package com.purplebrain.adbuddiz.sdk.i;

import java.util.Locale;

public final class c_2 {
    private c_2() {
    }

    /**
     * The ad's resource of the given kind: its file is named after the ad and the kind. The stand-in
     * keeps one resource per kind, whatever the configuration.
     */
    public static com.purplebrain.adbuddiz.sdk.f.a.a.c a(com.purplebrain.adbuddiz.sdk.f.a.f ad,
            com.purplebrain.adbuddiz.sdk.f.a.a.d kind, com.purplebrain.adbuddiz.sdk.f.e configuration) {
        return new com.purplebrain.adbuddiz.sdk.f.a.a.c(ad.a + "_" + kind.name().toLowerCase(Locale.US));
    }
}
