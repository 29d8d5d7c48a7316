/*
 * Stand-in for the AdBuddiz SDK's ad cache (com.purplebrain.adbuddiz.sdk.e.c): it opens an ad's
 * resource from the files the SDK cached. The stand-in downloads nothing, so nothing is cached and
 * opening fails.
 */
package com.purplebrain.adbuddiz.sdk.e;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class c {
    private c() {
    }

    /** Opens the resource's cached file; FileNotFoundException when it is not cached. */
    public static InputStream a(Context context, com.purplebrain.adbuddiz.sdk.f.a.a.c resource) throws IOException {
        return new FileInputStream(new File(new File(context.getCacheDir(), "adbuddiz"), resource.a));
    }
}
