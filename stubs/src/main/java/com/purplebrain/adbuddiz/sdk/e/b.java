/*
 * Stand-in for the AdBuddiz SDK's core (com.purplebrain.adbuddiz.sdk.e.b): one instance holding the
 * SDK's configuration, told what the displayers do. The stand-in reports nothing to a server.
 */
package com.purplebrain.adbuddiz.sdk.e;

import com.purplebrain.adbuddiz.sdk.f.a.a_2;
import com.purplebrain.adbuddiz.sdk.i.o;

import java.util.Map;

public final class b {
    private static final b instance = new b();
    private final com.purplebrain.adbuddiz.sdk.f.e configuration = new com.purplebrain.adbuddiz.sdk.f.e();

    private b() {
    }

    public static b a() {
        return instance;
    }

    public com.purplebrain.adbuddiz.sdk.f.e b() {
        return this.configuration;
    }

    /**
     * The ad has stayed on screen under the label, its URLs in the given states: it counts as shown.
     * The SDK would report it; the stand-in sends nothing.
     */
    public void a(a_2 ad, String label, Map<String, com.purplebrain.adbuddiz.sdk.g.e.a> urlStates) {
    }

    /** A displayer failed: it is logged. */
    public void a(Throwable error) {
        o.a("ABAdDisplayer", error);
    }
}
