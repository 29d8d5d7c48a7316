/*
 * Stand-in for Google Play services' InstanceID: it gives a token made from this app's package name
 * and the sender, so every call for the same sender gives the same token. No server is asked.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.nio.charset.Charset;
import java.util.UUID;

public class InstanceID {
    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) {
        String seed = context.getPackageName() + "/" + authorizedEntity;
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString();
    }
}
