/*
 * Stand-in for the Tapjoy SDK's TJVideoListener: the video events of shown content.
 */
package com.tapjoy;

public interface TJVideoListener {
    void onVideoStart();

    void onVideoError(int statusCode);

    void onVideoComplete();
}
