/*
 * Fetches a GCM token for the sender id held in resources, on the IntentService worker thread. It
 * stores the token under gcm_token in the app preferences, then sends the REGISTRATION_COMPLETE
 * local broadcast so listeners can read the saved value.
 */
package com.lorvalio.x2blackjack.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.preferences.X2SharedPreferences;
import com.lorvalio.x2blackjack.utils.X2Helper;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.google.android.gms.iid.InstanceID;

public class X2RegistrationIntentService extends IntentService {

    private static final String TAG = "X2RegistrationIntentService";

    public X2RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        X2Logger.e(TAG, "onHandleIntent");
        try {
            // Locking on the constant TAG string serializes token fetches, because getToken is a
            // blocking call.
            synchronized (TAG) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.gcm_sender_id), "GCM", null);
                X2SharedPreferences.getInstance(this).putString("gcm_token", token);
            }
        } catch (Exception e) {
            X2Logger.e(TAG, "Failed to complete token refresh " + e);
            // On any failure the key is cleared to null, and the broadcast below is still sent.
            X2SharedPreferences.getInstance(this).putString("gcm_token", null);
        }
        
        Intent registrationComplete = new Intent(X2Helper.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
