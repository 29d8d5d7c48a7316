/*
 * Keeps a static rotating queue of rewarded-video provider wrappers that all callers share, and
 * forwards activity lifecycle calls to every queued wrapper. initializeAdVideo must run first: it
 * builds the AdColony, Chartboost and AdBuddiz wrappers with one listener, queues them in that
 * order and then calls init on each. show plays the head of the queue, and putAdVideoToLast or
 * putAdVideoToLastAndShowNext move the head to the back, the latter counting failures and
 * retrying. showRewardedVideoNew ignores the queue and steps through the three wrappers by its own
 * counter.
 */
package com.evdeza.blackspade.adsdk.video;

import android.app.Activity;

import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.utils.X2Logger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AdVideoFactory {
    private static final String TAG = "AdVideoFactory";
    /**
     * Head of the queue is the provider show plays; iterating a ConcurrentLinkedQueue does not
     * throw ConcurrentModificationException if it changes meanwhile.
     */
    private static Queue<BaseAdVideo> adVideoQueue = new ConcurrentLinkedQueue<>();
    /**
     * These three references are null until initializeAdVideo and are used directly by the
     * show*Ads methods and showRewardedVideoNew.
     */
    private static X2AdColonyVideo colonyManager = null;
    private static X2ChartboostVideo cbManager = null;
    private static X2AdBuddizVideo adBuddizManager = null;
    /**
     * Position in the fixed AdColony, Chartboost, AdBuddiz cycle; it stays between 0 and 2 between
     * calls.
     */
    private static int countForShowAds = 0;

    /**
     * Failures counted by putAdVideoToLastAndShowNext since the last reset; show resets it once it
     * reaches 2.
     */
    public static int failCount = 0;

    /**
     * Each call adds three new wrappers, so calling it again without destroyFactory leaves the
     * earlier ones queued as well; init runs only after all three are queued.
     */
    public static void initializeAdVideo(Activity activity, IAdVideoListener iAdVideoListener) {
        X2Logger.i(TAG, "AdVideoFactory - initializeAdVideo");

        colonyManager = new X2AdColonyVideo(activity, iAdVideoListener);
        adVideoQueue.add(colonyManager);

        cbManager = new X2ChartboostVideo(activity, iAdVideoListener);
        adVideoQueue.add(cbManager);

        adBuddizManager = new X2AdBuddizVideo(activity, iAdVideoListener);
        adVideoQueue.add(adBuddizManager);

        for (BaseAdVideo adVideo : adVideoQueue) {
            adVideo.init();
        }
    }

    /**
     * Requires initializeAdVideo first, since adBuddizManager is used without a null check.
     */
    public static void showAdBuddizInterstitialAds() {
        adBuddizManager.showInterstitialAds();
    }
    public static void showChartboostInterstitialAds() {
        if(cbManager != null) {
            cbManager.showInterstitialAds();
        }
    }
    /**
     * Example: from 0 the first call raises the counter to 1 and plays AdColony, the second plays
     * Chartboost, the third plays AdBuddiz and resets to 0, so the fourth plays AdColony again.
     */
    public static void showRewardedVideoNew() {
        countForShowAds++;
        switch (countForShowAds) {
            case 1:
                colonyManager.show();
                break;
            case 2:
                cbManager.show();
                break;
            case 3:
                adBuddizManager.show();
                break;
            default:
                break;
        }
        if (countForShowAds >= 3) {
            countForShowAds = 0;
        }
    }

    /**
     * Trace with putAdVideoToLastAndShowNext: the head fails, failCount becomes 1 and the next
     * provider plays; that fails, failCount becomes 2, and this call resets it to 0 and plays
     * nothing.
     */
    public static void show() {
        if (failCount >= 2) {
            failCount = 0;
        } else {
            // element() throws NoSuchElementException on an empty queue, as after destroyFactory.
            adVideoQueue.element().show();
        }
    }

    /**
     * Adding the head before removing it keeps a one-element queue intact: [A] becomes [A, A],
     * then [A].
     */
    public static void putAdVideoToLast() {
        adVideoQueue.add(adVideoQueue.element());
        adVideoQueue.remove();
    }

    public static void putAdVideoToLastAndShowNext() {
        adVideoQueue.add(adVideoQueue.element());
        adVideoQueue.remove();

        failCount++;

        if (failCount < 10) {
            show();
        }
    }

    public static void onStart() {
        for (BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onStart();
        }
    }

    public static void onResume() {
        for (BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onResume();
        }
    }

    public static void onPause() {
        for (BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onPause();
        }
    }

    public static void onStop() {
        for (BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onStop();
        }
    }

    public static void onDestroy() {
        for (BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onDestroy();
        }
    }

    /**
     * Only a Chartboost entry's answer is returned; with none queued the result is false, and with
     * several the last one wins.
     */
    public static boolean onBackPressed() {
        boolean isBackPressed = false;

        for (BaseAdVideo adVideo : adVideoQueue) {
            if (adVideo.adVideoName.equals(AdSdkConstant.CHARTBOOST)) {
                isBackPressed =  adVideo.onBackPressed();
            }
        }

        return isBackPressed;
    }

    /**
     * Leaves a new empty queue, so a later initializeAdVideo starts afresh.
     */
    public static void destroyFactory() {
        // countForShowAds and the three manager fields keep their values here.
        failCount = 0;
        adVideoQueue.clear();
        adVideoQueue = new ConcurrentLinkedQueue<>();
    }
}
