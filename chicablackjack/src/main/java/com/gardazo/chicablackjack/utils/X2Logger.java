/*
 * Wraps android.util.Log so verbose, info and error messages pass one switch; with isDebuggable
 * fixed to false, all three methods return without logging.
 */
package com.gardazo.chicablackjack.utils;

import android.util.Log;

public class X2Logger {

    private static final boolean isDebuggable = false;

    public static void v(String tag, String message) {
        if (isDebuggable) {
            Log.v(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (isDebuggable) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (isDebuggable) {
            Log.e(tag, message);
        }
    }
}
