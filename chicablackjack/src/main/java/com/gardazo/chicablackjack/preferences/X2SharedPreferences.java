package com.gardazo.chicablackjack.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app's own strings (user email and name, gcm token).
 */
public class X2SharedPreferences {

    private static final String PREFERENCES_FILE = "x2_shared_preferences";

    /**
     * Created on the first getInstance call and then shared for the rest of the process.
     */
    private static X2SharedPreferences instance;
    private SharedPreferences preferences;

    private X2SharedPreferences(Context context) {
        // The application context is used, so keeping the singleton does not keep the caller's
        // Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public static synchronized X2SharedPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new X2SharedPreferences(context);
        }
        return instance;
    }

    /**
     * Storing null removes the key, so getString returns null for it again.
     */
    public void putString(String key, String value) {
        // apply() writes to disk in the background, while the new value is readable from memory at
        // once.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns null for a key that was never stored.
        return preferences.getString(key, null);
    }
}
