/*
 * Stand-in for the AdBuddiz SDK's AdBuddizRewardedVideoError: why a rewarded video failed.
 */
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizRewardedVideoError {
    NO_AD_AVAILABLE;

    public String getName() {
        return name();
    }
}
