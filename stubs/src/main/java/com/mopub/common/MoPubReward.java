// Stand-in for the MoPub SDK (com.mopub): the reward passed on completion; it carries nothing.
package com.mopub.common;

public final class MoPubReward {
    MoPubReward() {
    }
}
