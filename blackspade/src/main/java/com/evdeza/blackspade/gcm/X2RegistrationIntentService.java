/*
 * Runs on the IntentService worker thread to fetch a GCM registration token for the sender id
 * resource and store it in shared preferences under gcm_token. Any exception stores null there
 * instead. Either way a local REGISTRATION_COMPLETE broadcast follows, so receivers must read the
 * preference to tell success from failure.
 */
package com.evdeza.blackspade.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.preferences.X2SharedPreferences;
import com.evdeza.blackspade.utils.X2Helper;
import com.evdeza.blackspade.utils.X2Logger;

public class X2RegistrationIntentService extends IntentService {

    private static final String TAG = "X2RegistrationIntentService";

    public X2RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        X2Logger.e(TAG, "onHandleIntent");

        try {
            // Locks on the interned TAG literal, so the fetch and the store run one at a time
            // against any other code that locks the same string.
            synchronized (TAG) {
                // GCM 등록 토큰을 초기화 시킨다.
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.gcm_sender_id),
                        "GCM", null);

                // 등록 토큰을 sharedpreference에 저장한다.
                X2SharedPreferences.getInstance(this).putString("gcm_token", token);
            }
        } catch (Exception e) {
            X2Logger.e(TAG, "Failed to complete token refresh " +  e);
            // 등록 토큰이 갱신되지 않았을 때처리 시킨다.
            X2SharedPreferences.getInstance(this).putString("gcm_token", null);
        }

        // 등록 완료를 알린다.
        Intent registrationComplete = new Intent(X2Helper.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

    }

}
