/*
 * Stand-in for the AdBuddiz SDK's access to its configuration (com.purplebrain.adbuddiz.sdk.i.a.d).
 */
package com.purplebrain.adbuddiz.sdk.i.a;

public final class d {
    private d() {
    }

    /** The SDK's configuration, as the core holds it. */
    public static com.purplebrain.adbuddiz.sdk.f.e a() {
        return com.purplebrain.adbuddiz.sdk.e.b.a().b();
    }
}
