package com.evdeza.blackspade.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class X2InstanceIDListenerService extends InstanceIDListenerService {

	private static final String TAG = "X2InstanceIDListenerService";

	@Override
	public void onTokenRefresh() {
		// 이 인스턴스 토큰은 변경되었으므로,
		// 토큰 갱신(refresh)은 InstanceIDListenerService의 콜백 함수로서 처리됩니다.
		Intent intent = new Intent(this, X2RegistrationIntentService.class);
		// The refresh work is handed to X2RegistrationIntentService instead of being done in this
		// callback.
		startService(intent);
	}
}
