/*
 * Lazily builds one Volley RequestQueue on the first getInstance call and returns that same holder
 * to every later caller. Only the first Context matters, and only its application context is kept.
 */
package com.nordania.simpleblackjackintheworld.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Gives the whole app one Volley request queue.
 */
public class VolleySingleton {
    private static VolleySingleton instance;

    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized so two threads calling first at once cannot each build a queue and lose one.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return this.requestQueue;
    }
}
