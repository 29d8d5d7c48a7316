/*
 * Stand-in for the AdBuddiz SDK's display details of an ad (com.purplebrain.adbuddiz.sdk.d.a),
 * which the SDK would send with its reports; the stand-in sends none.
 */
package com.purplebrain.adbuddiz.sdk.d;

public final class a {
    private Double aspectRatio = null;

    /** Sets the ad's width to height ratio. */
    public void a(Double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
