/*
 * Stand-in for the Tapjoy SDK's entry class (com.tapjoy.Tapjoy): no registry serves the SDK. Connect
 * always succeeds, answered through its listener on the main thread; by default the network has no
 * content, so TJPlacement requests fail and nothing is shown.
 */
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    static boolean filled = false;
    static TJVideoListener videoListener = null;
    private static boolean connected = false;

    private Tapjoy() {
    }

    /**
     * sdkKey and flags are ignored here; Tapjoy sends them with its connect request.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
            final TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                listener.onConnectSuccess();
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setVideoListener(TJVideoListener listener) {
        videoListener = listener;
    }

    // stand-in only: a test's call makes the network filled
    public static void setFilled(boolean filled) {
        Tapjoy.filled = filled;
    }
}
