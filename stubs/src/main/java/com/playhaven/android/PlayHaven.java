/*
 * Stand-in for the PlayHaven SDK's entry class (com.playhaven.android.PlayHaven): no registry serves
 * the SDK. It keeps no keys and sends nothing; by default the network has no content, so FullScreen
 * closes at once.
 */
package com.playhaven.android;

import android.content.Context;

public final class PlayHaven {
    private static boolean filled = false;

    private PlayHaven() {
    }

    /** Takes the token and secret (string resource ids); the stand-in has no server to give them to. */
    public static void configure(Context context, int tokenResId, int secretResId) throws PlayHavenException {
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        PlayHaven.filled = filled;
    }

    /** Stand-in only: whether the network has content; FullScreen reads it. */
    public static boolean isFilled() {
        return filled;
    }
}
