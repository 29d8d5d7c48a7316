/*
 * Stand-in for the AdBuddiz SDK's stream reader (com.purplebrain.adbuddiz.sdk.i.s).
 */
package com.purplebrain.adbuddiz.sdk.i;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class s {
    private s() {
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String a(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = stream.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        return bytes.toString("UTF-8");
    }
}
