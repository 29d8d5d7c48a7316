package com.nordania.simpleblackjackintheworld.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's own strings, such as the user's email and the gcm token, in one
 * SharedPreferences file.
 */
public class X2SharedPreferences {
    private static final String FILE_NAME = "x2_preferences";
    /**
     * Built lazily under the class lock, so concurrent first calls still share one instance.
     */
    private static X2SharedPreferences instance;

    private final SharedPreferences sharedPreferences;

    private X2SharedPreferences(Context context) {
        // Holds the application context's preferences, so the singleton keeps no activity alive.
        this.sharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized X2SharedPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new X2SharedPreferences(context);
        }
        return instance;
    }

    /**
     * A null value deletes the key.
     */
    public void putString(String key, String value) {
        // apply() writes to disk in the background; a getString straight after already sees the
        // new value.
        this.sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Null when the key was never stored.
     */
    public String getString(String key) {
        return this.sharedPreferences.getString(key, null);
    }
}
