/*
 * Stand-in for the Tapjoy SDK's TJConnectListener: how Tapjoy.connect ends.
 */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
