/*
 * Keeps string values under keys in one private SharedPreferences file, reached through a single
 * instance made on first use. Callers store values with putString and read them back with
 * getString.
 */
package com.lorvalio.x2blackjack.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own strings (signed-in user, gcm token) in one SharedPreferences file.
 */
public class X2SharedPreferences {
    private final static String PREFERENCES_NAME = "x2_preferences";

    private static X2SharedPreferences instance;
    private SharedPreferences sharedPreferences;

    private X2SharedPreferences(Context context) {
        // Uses the application context so the long-lived instance does not keep the passed
        // activity alive.
        this.sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized X2SharedPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new X2SharedPreferences(context);
        }
        return instance;
    }

    // putting null removes the key
    public void putString(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a getString
        // that follows sees the value.
        this.sharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return this.sharedPreferences.getString(key, null);
    }
}
