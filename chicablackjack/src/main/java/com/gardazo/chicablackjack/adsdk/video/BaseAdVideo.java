package com.gardazo.chicablackjack.adsdk.video;

/**
 * Common base for one ad network's rewarded video. adVideoName stays null until init() runs.
 */
public abstract class BaseAdVideo {
    /**
     * Set by each subclass constructor and may be null, which is why subclasses check it before
     * every callback.
     */
    protected IAdVideoListener iAdVideoListener;
    public String adVideoName;

    /**
     * Implementations must set adVideoName, because the factory compares it in onBackPressed.
     */
    public abstract void init();
    public abstract void show();

    /**
     * Lifecycle hooks that do nothing by default. Subclasses override them when their network
     * needs activity lifecycle events.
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
     * Returns true only when the network consumed the back press; by default the activity
     * handles it.
     */
    public boolean onBackPressed() {
        return false;
    }
}
