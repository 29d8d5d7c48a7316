/*
 * Stand-in for the AdBuddiz SDK's kinds of ad resource (com.purplebrain.adbuddiz.sdk.f.a.a.d).
 */
package com.purplebrain.adbuddiz.sdk.f.a.a;

public enum d {
    /** The ad's page. */
    MEDIA
}
