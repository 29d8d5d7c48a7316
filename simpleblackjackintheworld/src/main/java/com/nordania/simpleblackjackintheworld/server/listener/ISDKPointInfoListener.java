/*
 * Callback for the SDK point info request: onSuccess gets the parsed SDKPointInfoResponse, and
 * onFailure comes from IBaseListener.
 */
package com.nordania.simpleblackjackintheworld.server.listener;

import com.nordania.simpleblackjackintheworld.server.response.SDKPointInfoResponse;

/**
 * SDK point info listener
 */

public interface ISDKPointInfoListener extends IBaseListener {
    void onSuccess(SDKPointInfoResponse sdkPointInfoResponse);
}
