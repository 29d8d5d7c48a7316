/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.gardazo.chicablackjack;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.gardazo.chicablackjack.gcm.permission.C2D_MESSAGE";
    }
}
