/*
 * Wraps android.util.Log behind a static flag; with isDebuggable false, every method here returns
 * without logging anything.
 */
package com.lorvalio.x2blackjack.utils;

import android.util.Log;

/**
 * X2Logger will do the logging
 */
public class X2Logger {
	private static final boolean isDebuggable = false;

	public static void v(String tag, String message) {
		if (isDebuggable)
			Log.v(tag, message);
	}

	public static void e(String tag, String message) {
		if (isDebuggable)
			Log.e(tag, message);
	}

	public static void i(String tag, String message) {
		if (isDebuggable)
			Log.i(tag, message);
	}
}
