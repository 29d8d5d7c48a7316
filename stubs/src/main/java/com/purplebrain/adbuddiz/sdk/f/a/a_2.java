/*
 * Stand-in for the AdBuddiz SDK's ad (com.purplebrain.adbuddiz.sdk.f.a.a_2).
 */
package com.purplebrain.adbuddiz.sdk.f.a;

public abstract class a_2 {
    /** The ad's id, which names its cached files. */
    public final String a;

    protected a_2(String id) {
        this.a = id;
    }
}
