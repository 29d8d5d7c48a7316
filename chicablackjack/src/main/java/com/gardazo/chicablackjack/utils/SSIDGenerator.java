package com.gardazo.chicablackjack.utils;

import com.gardazo.chicablackjack.server.request.BaseRequestParam;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Holds no state, so the one eagerly built instance can serve every request.
 */
public class SSIDGenerator {

    private static SSIDGenerator instance = new SSIDGenerator();

    private SSIDGenerator() {
    }

    public static SSIDGenerator getInstance() {
        return instance;
    }

    /**
     * The ssid is the SHA-256 digest, in lower-case hex, of the values of the request's own fields
     * joined in the order they are declared. Fields named in exceptParams and null values are
     * skipped.
     */
    public String makeSSID(BaseRequestParam param, ArrayList<String> exceptParams) {
        StringBuilder source = new StringBuilder();
        try {
            // Only fields declared by the concrete class are read; anything inherited from
            // BaseRequestParam is not part of the digest.
            for (Field field : param.getClass().getDeclaredFields()) {
                if (exceptParams.contains(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(param);
                // Values are appended with no separator, and a null field contributes nothing.
                if (value != null) {
                    source.append(value);
                }
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(source.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, so the 32-byte SHA-256 digest becomes a 64-character
                // string; a negative byte such as -1 prints as ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IllegalAccessException | NoSuchAlgorithmException e) {
            // Wrapped as unchecked so callers such as setSSID need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
