/*
 * Stand-in for the AdBuddiz SDK's record of the states of an ad's URLs
 * (com.purplebrain.adbuddiz.sdk.g.e). Its map is also its lock.
 */
package com.purplebrain.adbuddiz.sdk.g;

import java.util.HashMap;
import java.util.Map;

public final class e {
    /** The state the page reported for a URL. */
    public enum a {
        STARTED,
        FINISHED;

        public static a a(String state) {
            return valueOf(state);
        }
    }

    /** Each URL's last state; lock it to use it. */
    public final Map<String, a> a_3 = new HashMap<String, a>();

    /** The name the record logs under. */
    public String a() {
        return "ABURLRegistry";
    }

    /** A copy of the URLs' states. */
    public Map<String, a> b() {
        synchronized (this.a_3) {
            return new HashMap<String, a>(this.a_3);
        }
    }
}
