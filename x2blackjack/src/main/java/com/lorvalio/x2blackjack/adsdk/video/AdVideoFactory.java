/*
 * Builds three rewarded-video providers (AdColony, Chartboost, AdBuddiz) in that order and keeps
 * them in a static queue. It offers two ways to pick one: a round-robin counter in
 * showRewardedVideoNew, or the queue head in show, with rotation on failure. All state is static
 * and shared by every caller. initializeAdVideo must run first, because the manager fields start
 * null and the queue starts empty. Lifecycle calls are forwarded to every queued provider in queue
 * order.
 */
package com.lorvalio.x2blackjack.adsdk.video;

import android.app.Activity;

import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.utils.X2Logger;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AdVideoFactory {
    private static final String TAG                  = "AdVideoFactory";
    /**
     * Counts retries in the current failure chain; show() resets it to zero once it reaches 2 and
     * shows nothing in that call.
     */
    public  static int failCount = 0;
    private static Queue<BaseAdVideo> adVideoQueue      = new ConcurrentLinkedQueue<BaseAdVideo>();

    private static X2AdColonyVideo colonyManager = null;
    private static X2ChartboostVideo cbManager = null;
    private static X2AdBuddizVideo   adBuddizManager = null;

    private static int countForShowAds = 0;

    public static void initializeAdVideo(final Activity activity, final IAdVideoListener iAdVideoListener) {
        X2Logger.i(TAG, "AdVideoFactory - initializeAdVideo");
        colonyManager = new X2AdColonyVideo(activity, iAdVideoListener);
        adVideoQueue.add(colonyManager);

        cbManager   = new X2ChartboostVideo(activity, iAdVideoListener);
        adVideoQueue.add(cbManager);

        adBuddizManager  = new X2AdBuddizVideo(activity, iAdVideoListener);
        adVideoQueue.add(adBuddizManager);

        // init runs only after all three providers are queued. Calling this method again without
        // destroyFactory appends three more providers and inits the whole queue again.
        for(BaseAdVideo adVideo : adVideoQueue) {
            adVideo.init();
        }
    }

    public static void showAdBuddizInterstitialAds(){
        adBuddizManager.showInterstitialAds();
    }

    public static void showChartboostInterstitialAds(){
        if(cbManager != null){
            cbManager.showInterstitialAds();
        }
    }

    /**
     * Independent of the queue and failCount: calls 1, 2 and 3 show AdColony, Chartboost and
     * AdBuddiz. The counter is reset to 0 after 3, so the fourth call starts again at AdColony.
     */
    public static void showRewardedVideoNew(){
        countForShowAds++;
        switch (countForShowAds){
            case 1:
                colonyManager.show();
                break;

            case 2:
                cbManager.show();
                break;

            case 3:
                adBuddizManager.show();
        }
        if(countForShowAds >= 3){
            countForShowAds = 0;

        }
    }

    public static void show() {
        if(failCount >= 2) {
            failCount = 0;
        }
        else{
            // element() peeks at the head without removing it, and throws NoSuchElementException
            // if the queue is empty.
            adVideoQueue.element().show();
        }
    }

    public static void putAdVideoToLast() {
        // Adds the head to the tail before removing it, so [A,B,C] becomes [A,B,C,A] and then
        // [B,C,A].
        adVideoQueue.add( adVideoQueue.element());
        adVideoQueue.remove();
    }

    public static void putAdVideoToLastAndShowNext() {
        adVideoQueue.add( adVideoQueue.element());
        adVideoQueue.remove();
        // Trace from 0: the first failure makes it 1, and show() tries the next provider. The
        // second makes it 2, and show() resets it to 0 without showing.
        failCount++;

        if(failCount < 10) {
            show();
        }
    }

    public static void onStart() {
        for(BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onStart();
        }
    }

    public static void onResume() {
        for(BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onResume();
        }
    }

    public static void onPause() {
        for(BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onPause();
        }
    }

    public static void onStop() {
        for(BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onStop();
        }
    }

    public static void onDestroy() {
        for(BaseAdVideo adVideo : adVideoQueue) {
            adVideo.onDestroy();
        }
    }

    public static boolean onBackPressed() {
        boolean isBackPressed = false;
        for(BaseAdVideo adVideo : adVideoQueue) {
            // Only the Chartboost entry is asked. With no such entry the result stays false; with
            // several, the last one wins.
            if (adVideo.adVideoName.equals(AdSdkConstant.CHARTBOOST)) {
                isBackPressed = adVideo.onBackPressed();
            }
        }

        return isBackPressed;
    }

    /**
     * Clears the queue and leaves a new empty one. Every other method here needs initialization
     * again before use.
     */
    public static void destroyFactory() {
        failCount = 0;
        adVideoQueue.clear();
        adVideoQueue = new ConcurrentLinkedQueue<BaseAdVideo>();
    }
}
