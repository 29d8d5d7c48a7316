/*
 * Holds the name of the app's custom GCM C2D_MESSAGE permission as a constant.
 */
package com.lorvalio.x2blackjack;

public final class Manifest {

    public final static class permission {

        public static final String C2D_MESSAGE = "com.lorvalio.x2blackjack.gcm.permission.C2D_MESSAGE";
    }
}
