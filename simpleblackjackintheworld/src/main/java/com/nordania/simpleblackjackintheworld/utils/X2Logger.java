/*
 * Wraps android.util.Log at error, info and verbose levels behind a constant flag; while
 * isDebuggable is false, every call discards its message.
 */
package com.nordania.simpleblackjackintheworld.utils;

import android.util.Log;

public class X2Logger {
    private static final boolean isDebuggable = false;

    public static void e(String tag, String message) {
        if (isDebuggable) Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        if (isDebuggable) Log.i(tag, message);
    }

    public static void v(String tag, String message) {
        if (isDebuggable) Log.v(tag, message);
    }
}
