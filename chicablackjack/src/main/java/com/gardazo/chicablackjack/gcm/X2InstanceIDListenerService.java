package com.gardazo.chicablackjack.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class X2InstanceIDListenerService extends InstanceIDListenerService {
	private static final String TAG = X2InstanceIDListenerService.class.getSimpleName();

	/**
	 * Called when the InstanceID token is updated; starts the registration
	 * service to fetch and store the new token.
	 */
	@Override
	public void onTokenRefresh() {
		// Token work is handed to the registration service rather than done in this callback.
		Intent intent = new Intent(this, X2RegistrationIntentService.class);
		startService(intent);
	}
}
