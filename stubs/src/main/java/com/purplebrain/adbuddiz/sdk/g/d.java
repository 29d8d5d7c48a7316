/*
 * Stand-in for the AdBuddiz SDK's MRAID events (com.purplebrain.adbuddiz.sdk.g.d), with the names
 * the ad's page knows them by.
 */
package com.purplebrain.adbuddiz.sdk.g;

public enum d {
    READY("ready"),
    SIZE_CHANGE("sizeChange"),
    VIEWABLE_CHANGE("viewableChange");

    /** The event's name in the page. */
    final String a;

    d(String name) {
        this.a = name;
    }
}
