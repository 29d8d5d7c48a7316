/*
 * Wraps the library's rewarded video for one activity. init configures the library with app and
 * zone ids. Each show builds a fresh ad object for the zone and plays it if ready, or reports
 * failure at once. When a played attempt finishes, the attached listener reports its outcome.
 * Pause and resume reach the library only once show has run.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.utils.X2Helper;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2AdColonyVideo extends BaseAdVideo {

    private static final String TAG = "X2AdColonyVideo";

    private Activity activity;
    private AdColonyVideoAd adColonyVideoAd;

    public X2AdColonyVideo(Activity activity, IAdVideoListener iAdVideoListener){

        this.activity = activity;
        this.iAdVideoListener = iAdVideoListener;
    }

    @Override
    public void init() {

        X2Logger.i(TAG,"init");

        adVideoName = AdSdkConstant.ADCOLONY_GBJ;

        // Example: if getAppVersion returns "1.2", the string is "version:1.2,store:google".
        String colonyVersion = "version:" + X2Helper.getAppVersion(activity) + ",store:google";

        AdColony.configure(activity, colonyVersion, activity.getString(R.string.adcolony_app_id) ,
                activity.getString(R.string.adcolony_zone_id));
    }

    @Override
    public void show() {

        X2Logger.i(TAG,"show");

        // A new object per call, each carrying the same listener; the field keeps only the latest.
        adColonyVideoAd = new AdColonyVideoAd(activity.getString(R.string.adcolony_zone_id))
                .withListener(adColonyAdListener);

        if(adColonyVideoAd.isReady()){
            adColonyVideoAd.show();
        } else {
            if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        X2Logger.i(TAG,"onResume");

        // adColonyVideoAd is assigned only in show, so before the first show nothing is forwarded
        // here or in onPause.
        if(adColonyVideoAd != null){
            AdColony.resume(activity);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        X2Logger.i(TAG,"onPause");

        if(adColonyVideoAd != null){
            AdColony.pause();
        }
    }

    private AdColonyAdListener adColonyAdListener = new AdColonyAdListener(){
        @Override
        public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
            X2Logger.i(TAG,"AdColonyAdListener - onAdColonyAdAttemptFinished");

            // A finished attempt that was shown reports success; one that was not shown reports
            // failure.
            boolean shown = ad.shown();
            if(shown){
                if(iAdVideoListener != null) {
                    iAdVideoListener.onSuccessAdVideo(adVideoName);
                }
            } else if(iAdVideoListener != null) {
                iAdVideoListener.onFailedAdVideo(adVideoName);
            }
        }

        @Override
        public void onAdColonyAdStarted(AdColonyAd ad) {
            X2Logger.i(TAG,"AdColonyAdListener - onAdColonyAdStarted");
        }
    };

}
