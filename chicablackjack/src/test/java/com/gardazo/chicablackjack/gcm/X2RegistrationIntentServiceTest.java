/*
 * Checks the path a token refresh takes: the instance ID listener service starts the registration
 * service. That service fetches a token, stores it under gcm_token through X2SharedPreferences and
 * sends a local registration_complete broadcast. A receiver registered before each test counts
 * those broadcasts. The second test makes the token request fail, to check that the stored token
 * then reads back null while the broadcast still goes out.
 */
package com.gardazo.chicablackjack.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.preferences.X2SharedPreferences;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class X2RegistrationIntentServiceTest {
	private final Application application = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a fresh test instance for each test method, so this count starts at zero in each
	 * test.
	 */
	private int broadcasts;

	@Before
	public void listenForRegistrationComplete() {
		LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts++;
			}
		}, new IntentFilter("registration_complete"));
	}

	@Test
	public void aRefreshedTokenIsSavedAndAnnounced() throws Exception {
		refreshToken();
		String token = InstanceID.getInstance(application).getToken(application.getString(R.string.gcm_sender_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
		assertEquals(token, X2SharedPreferences.getInstance(application).getString("gcm_token"));
		assertEquals(1, broadcasts);
	}

	@Test
	public void aFailedTokenRequestSavesNullAndIsStillAnnounced() {
		X2SharedPreferences.getInstance(application).putString("gcm_token", "old-token");
		InstanceID.setFailing(true);
		try {
			refreshToken();
		} finally {
			// The failing switch is set through a static call and so outlives this test; it is
			// cleared even when the refresh throws.
			InstanceID.setFailing(false);
		}
		assertNull(X2SharedPreferences.getInstance(application).getString("gcm_token"));
		assertEquals(1, broadcasts);
	}

	/**
	 * Play services calls onTokenRefresh; the service it starts is then run as Android would run it.
	 */
	private void refreshToken() {
		Robolectric.buildService(X2InstanceIDListenerService.class).create().get().onTokenRefresh();
		Intent started = shadowOf(application).getNextStartedService();
		assertEquals(new ComponentName(application, X2RegistrationIntentService.class), started.getComponent());
		Robolectric.buildIntentService(X2RegistrationIntentService.class, started).create().handleIntent();
		// LocalBroadcastManager hands broadcasts to receivers through the main looper, so without
		// this idle the count would still be zero.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
