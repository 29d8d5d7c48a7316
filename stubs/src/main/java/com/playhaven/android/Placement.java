/*
 * Stand-in for the PlayHaven SDK's Placement: a named place for content. It is never preloaded
 * here; FullScreen, opened with it, tells its listener how its content ends.
 */
package com.playhaven.android;

import android.os.Parcel;
import android.os.Parcelable;

public class Placement implements Parcelable {
    private final String placementTag;
    private PlacementListener listener;

    public Placement(String placementTag) {
        this.placementTag = placementTag;
    }

    public void setListener(PlacementListener listener) {
        this.listener = listener;
    }

    public PlacementListener getListener() {
        return listener;
    }

    // Parcelable so that FullScreen's intent can carry it; the stand-in's intents stay in the
    // process, so it is never read back from a parcel.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placementTag);
    }
}
