/*
 * Stand-in for Google Play services' InstanceID: it gives a token made from this app's package name
 * and the sender, so every call for the same sender gives the same token. No server is asked.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

public class InstanceID {
    // stand-in only: set by a test to make getToken fail as it does when Play services is unreachable
    private static boolean failing;

    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    // stand-in only
    public static void setFailing(boolean failing) {
        InstanceID.failing = failing;
    }

    /**
     * Scope and extras are ignored here; the real InstanceID sends them with the request.
     */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (failing) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String seed = context.getPackageName() + "/" + authorizedEntity;
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString();
    }
}
