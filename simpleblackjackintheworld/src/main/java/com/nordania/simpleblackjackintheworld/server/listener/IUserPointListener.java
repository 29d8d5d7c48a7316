/*
 * Callback for the user point request: onSuccess gets the parsed UserPointResponse, and onFailure
 * comes from IBaseListener.
 */
package com.nordania.simpleblackjackintheworld.server.listener;

import com.nordania.simpleblackjackintheworld.server.response.UserPointResponse;

/**
 * User point listener
 */

public interface IUserPointListener extends IBaseListener {
    void onSuccess(UserPointResponse userPointResponse);
}
