// Stand-in for the Chartboost SDK (com.chartboost.sdk): the rewarded video callbacks the apps
// override.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public void didCacheRewardedVideo(String location) {
    }

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }

    public void didCloseRewardedVideo(String location) {
    }
}
