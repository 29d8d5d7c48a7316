/*
 * Stand-in for the AdBuddiz SDK's AdBuddizRewardedVideoDelegate: how rewarded fetches and views end.
 */
package com.purplebrain.adbuddiz.sdk;

public interface AdBuddizRewardedVideoDelegate {
    void didFetch();

    void didFail(AdBuddizRewardedVideoError error);

    void didComplete();

    void didNotComplete();
}
