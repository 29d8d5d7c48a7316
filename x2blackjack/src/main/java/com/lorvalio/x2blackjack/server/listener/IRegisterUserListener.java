/*
 * Callbacks for user registration: onSuccess receives the parsed response, and the inherited
 * onFailure receives an error text.
 */
package com.lorvalio.x2blackjack.server.listener;

import com.lorvalio.x2blackjack.server.response.RegisterUserResponse;

public interface IRegisterUserListener extends IBaseListener {
    void onSuccess(RegisterUserResponse registerUserResponse);
}
