/*
 * Callback for the check-user request: onSuccess gets the parsed CheckUserResponse, and onFailure
 * comes from IBaseListener.
 */
package com.nordania.simpleblackjackintheworld.server.listener;

import com.nordania.simpleblackjackintheworld.server.response.CheckUserResponse;

/**
 * user check listener
 */

public interface ICheckUserListener extends IBaseListener {
    void onSuccess(CheckUserResponse checkUserResponse);
}
