package com.nordania.simpleblackjackintheworld.utils;

import android.util.Log;

public class X2Logger {
    /**
     * Constant false means every call below is a no-op; flip it to see output.
     */
    private static final boolean isDebuggable = false;

    public static void e(String TAG, String e) {
        if (isDebuggable) Log.e(TAG, e);
    }

    public static void i(String TAG, String i) {
        if (isDebuggable) Log.i(TAG, i);
    }

    public static void v(String TAG, String v) {
        if (isDebuggable) Log.v(TAG, v);
    }
}
