package com.lorvalio.x2blackjack.utils;

import com.lorvalio.x2blackjack.server.request.BaseRequestParam;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Makes the ssid that signs a request: the SHA-256 hex digest of the values of the request's own
 * fields in their declared order, without the fields named in exceptParams and without nulls.
 */
public class SSIDGenerator {
    private final static SSIDGenerator instance = new SSIDGenerator();

    private SSIDGenerator() {
    }

    public static SSIDGenerator getInstance() {
        return instance;
    }

    public String makeSSID(BaseRequestParam baseRequestParam, ArrayList<String> exceptParams) {
        StringBuilder fieldValues = new StringBuilder();
        try {
            // Only the class's own fields are read, so fields of BaseRequestParam are not signed.
            // Values are joined with no separator, in the order getDeclaredFields returns, and the
            // server must match that order.
            for (Field field : baseRequestParam.getClass().getDeclaredFields()) {
                if (exceptParams.contains(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(baseRequestParam);
                if (value != null) {
                    fieldValues.append(value);
                }
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            StringBuilder ssid = new StringBuilder();
            for (byte b : messageDigest.digest(fieldValues.toString().getBytes(StandardCharsets.UTF_8))) {
                // Two lowercase hex digits per byte, so the 32-byte digest becomes a 64-character
                // string.
                ssid.append(String.format("%02x", b));
            }
            return ssid.toString();
        } catch (IllegalAccessException | NoSuchAlgorithmException e) {
            // Reflection and digest errors come back unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
