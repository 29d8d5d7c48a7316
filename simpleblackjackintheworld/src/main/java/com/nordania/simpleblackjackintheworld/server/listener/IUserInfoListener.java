/*
 * Callback for the user info request: onSuccess gets the parsed UserInfoResponse, and onFailure
 * comes from IBaseListener.
 */
package com.nordania.simpleblackjackintheworld.server.listener;

import com.nordania.simpleblackjackintheworld.server.response.UserInfoResponse;

/**
 * User info listener
 */

public interface IUserInfoListener extends IBaseListener {
    void onSuccess(UserInfoResponse userInfoResponse);
}
