package com.evdeza.blackspade.utils;

import com.evdeza.blackspade.server.request.BaseRequestParam;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Signs a request: the ssid is the SHA-256 hex digest of the values of the request's own fields,
 * joined in their declared order. Fields named in the except list and null values are left out.
 */
public class SSIDGenerator {
    private static final SSIDGenerator instance = new SSIDGenerator();

    private SSIDGenerator() {
    }

    public static SSIDGenerator getInstance() {
        return instance;
    }

    public String makeSSID(BaseRequestParam requestParam, ArrayList<String> exceptParams) {
        StringBuilder values = new StringBuilder();
        try {
            // Only fields declared on the request class itself are read; anything inherited from
            // BaseRequestParam is not signed.
            for (Field field : requestParam.getClass().getDeclaredFields()) {
                if (exceptParams.contains(field.getName())) {
                    continue;
                }
                // Needed because the request fields are package-private in another package.
                field.setAccessible(true);
                Object value = field.get(requestParam);
                if (value != null) {
                    // Values are joined with no separator between them.
                    values.append(value);
                }
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(values.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder ssid = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so the 32-byte digest always gives 64
                // characters.
                ssid.append(String.format("%02x", b));
            }
            return ssid.toString();
        } catch (IllegalAccessException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
