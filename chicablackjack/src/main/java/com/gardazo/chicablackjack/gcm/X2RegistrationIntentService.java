package com.gardazo.chicablackjack.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.preferences.X2SharedPreferences;
import com.gardazo.chicablackjack.utils.X2Helper;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.google.android.gms.gcm.GoogleCloudMessaging;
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
			// In the (unlikely) event that multiple refresh operations occur
			// simultaneously,
			// ensure that they are processed sequentially.
			synchronized (TAG) {
				InstanceID instanceID = InstanceID.getInstance(this);
				String token = instanceID.getToken(getString(R.string.gcm_sender_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
				X2SharedPreferences.getInstance(this).putString("gcm_token", token);
			}

		} catch (Exception e) {
			X2Logger.e(TAG, "Failed to complete token refresh " + e);
			// Clear the stored token when fetching a new one fails.
			X2SharedPreferences.getInstance(this).putString("gcm_token", null);
		}
		// Notify UI that registration has completed.
		Intent registrationComplete = new Intent(X2Helper.REGISTRATION_COMPLETE);
		LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
		
		
	}
}
