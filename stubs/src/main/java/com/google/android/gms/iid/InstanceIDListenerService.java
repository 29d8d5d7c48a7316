/*
 * Stand-in for Google Play services' InstanceIDListenerService: a Service told when the app's token
 * must be renewed. Tokens of the stand-in InstanceID never change, so nothing calls onTokenRefresh
 * but a test.
 */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
