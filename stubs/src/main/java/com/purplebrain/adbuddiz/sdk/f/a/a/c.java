/*
 * Stand-in for the AdBuddiz SDK's ad resource (com.purplebrain.adbuddiz.sdk.f.a.a.c): a file of the
 * ad in the SDK's cache.
 */
package com.purplebrain.adbuddiz.sdk.f.a.a;

public final class c {
    /** The file's name in the cache. */
    public final String a;

    public c(String fileName) {
        this.a = fileName;
    }
}
