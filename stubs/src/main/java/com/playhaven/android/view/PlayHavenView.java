/*
 * Stand-in for the PlayHaven SDK's PlayHavenView, for its DismissType only (the type that
 * PlacementListener.contentDismissed carries; FullScreen's back key is the one dismissal here).
 */
package com.playhaven.android.view;

public class PlayHavenView {
    public enum DismissType {
        BackButton
    }
}
