package com.gardazo.chicablackjack.utils;

import android.util.Log;

public class X2Logger {

    /**
     * A compile-time false constant makes every logging call below a no-op; set it to true to see
     * output.
     */
    private static final boolean isDebuggable = false;

    public static void v(String TAG, String value) {
        if (isDebuggable) {
            Log.v(TAG, value);
        }
    }

    public static void i(String TAG, String value) {
        if (isDebuggable) {
            Log.i(TAG, value);
        }
    }

    public static void e(String TAG, String value) {
        if (isDebuggable) {
            Log.e(TAG, value);
        }
    }
}
