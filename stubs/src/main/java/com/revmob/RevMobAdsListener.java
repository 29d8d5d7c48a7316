/*
 * Stand-in for the RevMob SDK's RevMobAdsListener: session and ad events, each one doing nothing
 * unless overridden.
 */
package com.revmob;

public abstract class RevMobAdsListener {
    public void onRevMobSessionIsStarted() {
    }

    public void onRevMobSessionNotStarted(String message) {
    }

    public void onRevMobAdReceived() {
    }

    public void onRevMobAdNotReceived(String message) {
    }

    public void onRevMobAdDisplayed() {
    }

    public void onRevMobAdDismissed() {
    }

    public void onRevMobAdClicked() {
    }

    public void onRevMobVideoLoaded() {
    }

    public void onRevMobVideoNotCompletelyLoaded() {
    }

    public void onRevMobVideoStarted() {
    }

    public void onRevMobVideoFinished() {
    }

    public void onRevMobRewardedVideoLoaded() {
    }

    public void onRevMobRewardedVideoNotCompletelyLoaded() {
    }

    public void onRevMobRewardedPreRollDisplayed() {
    }

    public void onRevMobRewardedVideoStarted() {
    }

    public void onRevMobRewardedVideoFinished() {
    }

    public void onRevMobRewardedVideoCompleted() {
    }
}
