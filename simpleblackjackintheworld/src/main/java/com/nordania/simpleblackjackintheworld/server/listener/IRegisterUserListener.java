/*
 * Callback for the registration request: onSuccess gets the parsed RegisterUserResponse, and
 * onFailure comes from IBaseListener.
 */
package com.nordania.simpleblackjackintheworld.server.listener;

import com.nordania.simpleblackjackintheworld.server.response.RegisterUserResponse;

/**
 * register user listener
 */

public interface IRegisterUserListener extends IBaseListener {
    void onSuccess(RegisterUserResponse registerUserResponse);
}
