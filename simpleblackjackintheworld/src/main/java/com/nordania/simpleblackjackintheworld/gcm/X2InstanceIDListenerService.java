package com.nordania.simpleblackjackintheworld.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Reacts to InstanceID token changes by asking the registration service for a new token.
 */
public class X2InstanceIDListenerService extends InstanceIDListenerService {



    private static final String TAG = "X2InstanceIDListenerService";

    /**
     * Called if InstanceID token is updated. Starts the registration service,
     * which fetches the token and stores it.
     */
    @Override
    public void onTokenRefresh() {
        // Fetching and storing are left to the registration service, so this callback stays short.
        Intent intent = new Intent(this, X2RegistrationIntentService.class);
        startService(intent);
    }
}
