/*
 * When the instance ID token is refreshed, starts the registration service so that a new token is
 * fetched and stored in the background.
 */
package com.lorvalio.x2blackjack.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class X2InstanceIDListenerService extends InstanceIDListenerService {
    private static final String TAG = "X2InstanceIDListenerService";

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, X2RegistrationIntentService.class);
        startService(intent);
    }
}
