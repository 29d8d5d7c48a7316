/*
 * Stand-in for the AdBuddiz SDK's error log (com.purplebrain.adbuddiz.sdk.i.o).
 */
package com.purplebrain.adbuddiz.sdk.i;

import android.util.Log;

public final class o {
    private o() {
    }

    /** Logs the error with the place it happened. */
    public static void a(String where, Throwable error) {
        Log.e("AdBuddiz", where, error);
    }
}
