/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant under a nested permission
 * class.
 */
package com.nordania.simpleblackjackintheworld;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.nordania.simpleblackjackintheworld.gcm.permission.C2D_MESSAGE";
    }
}
