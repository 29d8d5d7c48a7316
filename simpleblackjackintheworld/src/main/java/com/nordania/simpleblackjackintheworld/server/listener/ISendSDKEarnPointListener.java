/*
 * Callback for the SDK earn-point request: onSuccess gets the parsed SendSDKEarnPointResponse, and
 * onFailure comes from IBaseListener.
 */
package com.nordania.simpleblackjackintheworld.server.listener;

import com.nordania.simpleblackjackintheworld.server.response.SendSDKEarnPointResponse;

/**
 * send SDK Earn listener
 */

public interface ISendSDKEarnPointListener extends IBaseListener {
    void onSuccess(SendSDKEarnPointResponse sendSDKEarnPointResponse);
}
