/*
 * Background service that fetches an instance-ID token for the sender id held in string resources,
 * saves it under gcm_token in the app's preferences, and then broadcasts REGISTRATION_COMPLETE
 * locally. A failed fetch saves null instead, and the broadcast goes out in both cases, so
 * listeners must read the stored token to learn the outcome.
 */
package com.nordania.simpleblackjackintheworld.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.preferences.X2SharedPreferences;
import com.nordania.simpleblackjackintheworld.utils.X2Helper;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class X2RegistrationIntentService extends IntentService {

    private static final String TAG = "X2RegistrationIntentService";

    public X2RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        X2Logger.e(TAG, "onHandleIntent");

        try {
            // Locks on the TAG string so that two runs in this process never fetch and store a
            // token at the same time.
            synchronized (TAG) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.gcm_sender_id),
                        "GCM", null);

                X2SharedPreferences.getInstance(this).putString("gcm_token", token);
            }
        } catch (Exception e) {
            X2Logger.e(TAG, "Failed to complete token refresh " + e);
            X2SharedPreferences.getInstance(this).putString("gcm_token", null);
        }

        Intent registrationComplete = new Intent(X2Helper.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
