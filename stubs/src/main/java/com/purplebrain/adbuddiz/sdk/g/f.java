/*
 * Stand-in for the AdBuddiz SDK's MRAID ad states (com.purplebrain.adbuddiz.sdk.g.f).
 */
package com.purplebrain.adbuddiz.sdk.g;

public enum f {
    LOADING,
    DEFAULT,
    HIDDEN
}
