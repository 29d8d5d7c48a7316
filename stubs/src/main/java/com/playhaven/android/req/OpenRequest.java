/*
 * Stand-in for the PlayHaven SDK's OpenRequest, which opens a session with PlayHaven's server. The
 * stand-in has no server: sending does nothing.
 */
package com.playhaven.android.req;

import android.content.Context;

public class OpenRequest {
    public void send(Context context) {
    }
}
