/*
 * Holds three rewarded-video providers in static fields shared by the whole app, and picks which
 * one plays. initializeAdVideo must run first: it builds the AdColony, Chartboost and AdBuddiz
 * wrappers, queues them in that order and inits each one. show() plays the head of the queue, and
 * putAdVideoToLastAndShowNext rotates the head to the back and retries under the failCount cap.
 * showRewardedVideoNew ignores the queue and cycles through the three providers by a counter. The
 * lifecycle methods forward each activity event to every queued provider.
 */
package com.gardazo.chicablackjack.adsdk.video;

import android.app.Activity;

import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.utils.X2Logger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AdVideoFactory {
    private static final String TAG = "AdVideoFactory";
    private static Queue<BaseAdVideo> adVideoQueue = new ConcurrentLinkedQueue<BaseAdVideo>();
    public static int failCount = 0;
    private static X2AdColonyVideo colonyManager = null;
    private static X2ChartboostVideo cbManager = null;
    private static X2AdBuddizVideo adBuddizManager = null;
    private static int countForShowAds = 0;

    /**
     * Each call appends three new entries and then inits every entry in the queue, including any
     * left from an earlier call.
     */
    public static void initializeAdVideo(final Activity activity, IAdVideoListener iAdVideoListener) {
        X2Logger.i(TAG, "AdVideoFactory - initializeAdVideo");
        colonyManager = new X2AdColonyVideo(activity, iAdVideoListener);
        adVideoQueue.add(colonyManager);
        cbManager = new X2ChartboostVideo(activity, iAdVideoListener);
        adVideoQueue.add(cbManager);
        adBuddizManager = new X2AdBuddizVideo(activity, iAdVideoListener);
        adVideoQueue.add(adBuddizManager);
        for (BaseAdVideo adVideoTemp : adVideoQueue) {
            adVideoTemp.init();
        }
    }

    /**
     * Relies on initializeAdVideo having set adBuddizManager, which is null before that.
     */
    public static void showAdBuddizInterstitialAds() {
        adBuddizManager.showInterstitialAds();
    }

    public static void showChartboostInterstitialAds() {
        if (cbManager != null) {
            cbManager.showInterstitialAds();
        }
    }

    /**
     * Cycles by call count, not by queue order. Calls 1, 2 and 3 show AdColony, Chartboost and
     * AdBuddiz. After the third call the counter goes back to 0, so call 4 shows AdColony again.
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
	 * element() throws NoSuchElementException on an empty queue, so initializeAdVideo must run
	 * first. Example from failCount 0: show() plays A. putAdVideoToLastAndShowNext raises
	 * failCount to 1 and plays B. A second call raises it to 2, and this check then resets it to 0
	 * and returns, so C is not tried in that round.
	 */
	public static void show() {
        if (failCount >= 2) {
            failCount = 0;
            return;
        }
		adVideoQueue.element().show();
	}

	/**
	 * Moves the head to the back without showing anything or changing failCount.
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
		for (BaseAdVideo adVideoTemp : adVideoQueue) {
			adVideoTemp.onStart();
		}
	}

	public static void onResume() {
		for (BaseAdVideo adVideoTemp : adVideoQueue) {
			adVideoTemp.onResume();
		}
	}

	public static void onPause() {
		for (BaseAdVideo adVideoTemp : adVideoQueue) {
			adVideoTemp.onPause();
		}
	}

	public static void onStop() {
		for (BaseAdVideo adVideoTemp : adVideoQueue) {
			adVideoTemp.onStop();
		}
	}

	public static void onDestroy() {
		for (BaseAdVideo adVideoTemp : adVideoQueue) {
			adVideoTemp.onDestroy();
		}
	}

	/**
	 * Only the Chartboost entry is asked. Its answer is returned, or false when no such entry is
	 * queued.
	 */
	public static boolean onBackPressed() {
		boolean isBackPressed = false;
		for (BaseAdVideo adVideoTemp : adVideoQueue) {
			if(adVideoTemp.adVideoName.equals(AdSdkConstant.CHARTBOOST)) {
				isBackPressed =  adVideoTemp.onBackPressed();
			}
		}
		return isBackPressed;
	}

	/**
	 * Leaves a new empty queue, so a later initializeAdVideo starts afresh.
	 */
	public static void destroyFactory() {
		// The manager fields and countForShowAds keep their values, so showRewardedVideoNew still
		// reaches the earlier instances.
		failCount = 0;
		adVideoQueue.clear();
		adVideoQueue = new ConcurrentLinkedQueue<BaseAdVideo>();
	}
}
