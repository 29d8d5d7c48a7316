package com.nordania.simpleblackjackintheworld.adsdk.video;

/**
 * One rewarded video network behind a common init/show interface; subclasses must set adVideoName
 * in init before the factory can look them up by name.
 */
public abstract class BaseAdVideo {

    /**
     * Stays null until init runs.
     */
    public String adVideoName;
    /**
     * Results of show go here; wrappers check it for null before each call.
     */
    protected IAdVideoListener iAdVideoListener;

    public abstract void init();

    /**
     * Results arrive through iAdVideoListener, sometimes from inside show itself.
     */
    public abstract void show();

    /**
     * No-op by default; only wrappers whose SDK needs lifecycle calls override these.
     */
    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    /**
     * False lets the activity handle the back press.
     */
    public boolean onBackPressed() {
        return false;
    }
}
