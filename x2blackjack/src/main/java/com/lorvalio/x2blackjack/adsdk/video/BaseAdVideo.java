package com.lorvalio.x2blackjack.adsdk.video;

/**
 * One ad network's rewarded video; adVideoName is null until init() runs.
 */
public abstract class BaseAdVideo {

    /**
     * Set by each subclass constructor. Callbacks check it for null, so a null listener just drops
     * results.
     */
    protected IAdVideoListener iAdVideoListener;
    public String adVideoName;

    public abstract void init();

    public abstract void show();

    /**
     * Lifecycle hooks default to no-ops; subclasses override only if their SDK needs them.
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
     * False: the back press was not consumed and the activity handles it.
     */
    public boolean onBackPressed() {
        return false;
    }
}
