/*
 * Stand-in for the AdBuddiz SDK's MRAID ad (com.purplebrain.adbuddiz.sdk.f.a.f).
 */
package com.purplebrain.adbuddiz.sdk.f.a;

public final class f extends a_2 {
    /** The declared width, or null when the ad takes its view's size. */
    public Integer k = null;
    /** The declared height, or null when the ad takes its view's size. */
    public Integer j = null;

    public f(String id) {
        super(id);
    }
}
