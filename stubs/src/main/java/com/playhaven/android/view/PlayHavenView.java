/*
 * Stand-in for the PlayHaven SDK's PlayHavenView, for its DismissType only (the type that
 * PlacementListener.contentDismissed carries; the stand-in never dismisses a placement's content).
 */
package com.playhaven.android.view;

public class PlayHavenView {
    public enum DismissType {
    }
}
