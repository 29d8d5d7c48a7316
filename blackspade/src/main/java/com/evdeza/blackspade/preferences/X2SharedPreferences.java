package com.evdeza.blackspade.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own string settings, such as the signed-in user and the push token, kept in one
 * SharedPreferences file.
 */
public class X2SharedPreferences {
    private static final String PREFERENCES_NAME = "x2_preferences";
    private static X2SharedPreferences instance;
    private SharedPreferences sharedPreferences;

    private X2SharedPreferences(Context context) {
        // The application context is kept, so the singleton holds no Activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so the first two callers cannot build two instances. Only the first caller's
     * context is ever used.
     */
    public static synchronized X2SharedPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new X2SharedPreferences(context);
        }
        return instance;
    }

    // A null value removes the key.
    public void putString(String key, String value) {
        // apply writes to disk in the background. getString sees the new value at once.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }
}
