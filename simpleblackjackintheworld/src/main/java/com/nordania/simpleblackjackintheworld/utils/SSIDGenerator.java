package com.nordania.simpleblackjackintheworld.utils;

import com.nordania.simpleblackjackintheworld.server.request.BaseRequestParam;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Signs requests with an ssid.
 */
public class SSIDGenerator {
    private static final SSIDGenerator instance = new SSIDGenerator();

    private SSIDGenerator() {
    }

    public static SSIDGenerator getInstance() {
        return instance;
    }

    /**
     * The SHA-256 digest, as lower-case hex, of the values of the request's own fields joined in
     * their declared order. Fields named in exceptParams, and fields holding null, are left out.
     */
    public String makeSSID(BaseRequestParam requestParam, ArrayList<String> exceptParams) {
        StringBuilder joinedValues = new StringBuilder();
        try {
            // Only the concrete request class's own fields are read, so fields of BaseRequestParam
            // never enter the hash.
            for (Field field : requestParam.getClass().getDeclaredFields()) {
                if (exceptParams.contains(field.getName())) {
                    continue;
                }
                // Required because the request fields are package-private in another package.
                field.setAccessible(true);
                Object value = field.get(requestParam);
                if (value != null) {
                    // Values are appended with no separator, so "ab" then "c" hashes the same as
                    // "a" then "bc".
                    joinedValues.append(value);
                }
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(joinedValues.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, so the 32-byte digest always gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IllegalAccessException | NoSuchAlgorithmException e) {
            // SHA-256 is an algorithm every Java platform must support, so in practice this wraps
            // only reflection failures.
            throw new IllegalStateException(e);
        }
    }
}
