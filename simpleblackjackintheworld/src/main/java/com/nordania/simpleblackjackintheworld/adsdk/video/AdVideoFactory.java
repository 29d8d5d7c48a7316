/*
 * Keeps one shared queue of video ad wrappers behind static calls. initializeAdVideo must run
 * first: it builds three wrappers, queues them and calls init on each. show() plays the queue
 * head. putAdVideoToLastAndShowNext rotates the head to the tail and retries within a failure
 * budget, while showRewardedVideoNew cycles the three wrappers by its own counter. Lifecycle and
 * back-press calls fan out to the queued wrappers, and destroyFactory empties the queue.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AdVideoFactory {
    private static final String TAG = "AdVideoFactory";

    private static Queue<BaseAdVideo> adVideoQueue = new ConcurrentLinkedQueue<BaseAdVideo>();

    private static X2AdColonyVideo colonyManager = null;
    private static X2ChartboostVideo cbManager = null;
    private static X2AdBuddizVideo adBuddizManager = null;
    /**
     * Step in showRewardedVideoNew's 1-2-3 cycle; 0 means the next call starts at the first
     * wrapper.
     */
    private static int countForShowAds=0;

    /**
     * Failures counted by putAdVideoToLastAndShowNext; show() resets it at 2 instead of showing.
     */
    public static int failCount = 0;

    /**
     * Queue order is AdColony, Chartboost, AdBuddiz, and init runs on each only after all three
     * are queued. Calling again without destroyFactory appends three more wrappers and re-runs
     * init on the old ones too.
     */
    public static void initializeAdVideo(Activity activity, IAdVideoListener iAdVideoListener){
        X2Logger.i(TAG,"AdVideoFactory - initializeAdVideo");

        colonyManager = new X2AdColonyVideo(activity,iAdVideoListener);
        adVideoQueue.add(colonyManager);

        cbManager = new X2ChartboostVideo(activity,iAdVideoListener);
        adVideoQueue.add(cbManager);

        adBuddizManager = new X2AdBuddizVideo(activity, iAdVideoListener);
        adVideoQueue.add(adBuddizManager);

        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();

        while (adVideoQueueIterator.hasNext()){

            adVideoQueueIterator.next().init();

        }
    }
    public static void showAdBuddizInterstitialAds(){
        adBuddizManager.showInterstitialAds();
    }
    public static void showChartboostInterstitialAds(){
        if (cbManager != null) {
            cbManager.showInterstitialAds();
        }
    }
    /**
     * Example: the counter goes 1, 2, 3 for AdColony, Chartboost, AdBuddiz, then resets to 0, so
     * the fourth call starts over.
     */
    public static void showRewardedVideoNew() {
        countForShowAds=countForShowAds+1;

        switch (countForShowAds){
            case 1:
                colonyManager.show();
                break;
            case 2:
                cbManager.show();
                break;
            case 3:
                adBuddizManager.show();
                break;
        }
        if(countForShowAds >=3)
            countForShowAds=0;
    }
    /**
     * Trace from failCount 0: show() plays the head; on a failure, putAdVideoToLastAndShowNext
     * counts 1 and shows the new head; on a second failure the count reaches 2, so show() resets
     * it and plays nothing. element() throws NoSuchElementException on an empty queue.
     */
    public static void show() {

        if(failCount >=2){
            failCount = 0;
        }else {
            adVideoQueue.element().show();
        }
    }

    public static void putAdVideoToLast(){
        adVideoQueue.add(adVideoQueue.element());
        adVideoQueue.remove();
    }

    /**
     * The retry goes through show(), which decides whether the chain stops.
     */
    public static void putAdVideoToLastAndShowNext(){
        adVideoQueue.add(adVideoQueue.element());
        adVideoQueue.remove();
        failCount ++;
        if(failCount < 10){
            show();
        }
    }

    public static void onStart(){
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();

        while (adVideoQueueIterator.hasNext()){
            adVideoQueueIterator.next().onStart();
        }
    }

    public static void onResume(){

        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();

        while (adVideoQueueIterator.hasNext()){
            adVideoQueueIterator.next().onResume();
        }

    }

    public static void onPause(){
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();

        while (adVideoQueueIterator.hasNext()){
            adVideoQueueIterator.next().onPause();
        }

    }

    public static void onStop(){
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();

        while (adVideoQueueIterator.hasNext()){
            adVideoQueueIterator.next().onStop();
        }

    }

    public static void onDestroy(){
        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();

        while (adVideoQueueIterator.hasNext()){
            adVideoQueueIterator.next().onDestroy();
        }
    }

    /**
     * Only wrappers named CHARTBOOST, a name set in init, are asked; the last one's answer wins,
     * and false is returned if none matches.
     */
    public static boolean onBackPressed(){

        BaseAdVideo videoTemp;
        boolean isBackPressed = false;

        Iterator<BaseAdVideo> adVideoQueueIterator = adVideoQueue.iterator();

        while (adVideoQueueIterator.hasNext()){

            videoTemp = adVideoQueueIterator.next();

            if(videoTemp.adVideoName.equals(AdSdkConstant.CHARTBOOST)){
                isBackPressed = videoTemp.onBackPressed();
            }

        }

        return isBackPressed;
    }
    /**
     * Leaves a new empty queue, so a later initializeAdVideo starts afresh.
     */
    public static void destroyFactory(){
        failCount = 0;
        adVideoQueue.clear();
        adVideoQueue = new ConcurrentLinkedQueue<BaseAdVideo>();
    }

}
