package com.evdeza.blackspade.adsdk.video;

/**
 * One rewarded video network wrapper. adVideoName is set in init(), not in the constructor, so it
 * stays null until init() runs.
 */
public abstract class BaseAdVideo {
    public String adVideoName;
    /**
     * May be null; every subclass checks it before each callback, so a missing listener only drops
     * results.
     */
    protected IAdVideoListener iAdVideoListener;

    /**
     * Must run before show(); subclasses set adVideoName and create their SDK objects here.
     */
    public abstract void init();

    public abstract void show();

    /**
     * Lifecycle hooks default to no-ops; only wrappers whose SDK needs them override them.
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
     * False leaves the back press to the activity.
     */
    public boolean onBackPressed() {
        return false;
    }
}
