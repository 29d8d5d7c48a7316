/*
 * Logging calls whose bodies are all empty, so every message passed in is dropped.
 */
package com.evdeza.blackspade.utils;

public class X2Logger {
    private static final boolean isDebuggable = false;
    public static void v(String tag, String message) {
    }

    public static void i(String tag, String message) {
    }

    public static void e(String tag, String message) {
    }
}
