/*
 * Stand-in for the PlayHaven SDK's Placement: a named place for content. It is never preloaded
 * here, so its listener hears nothing.
 */
package com.playhaven.android;

public class Placement {
    private final String placementTag;
    private PlacementListener listener;

    public Placement(String placementTag) {
        this.placementTag = placementTag;
    }

    public void setListener(PlacementListener listener) {
        this.listener = listener;
    }
}
