/*
 * Callbacks for the check-user call: onSuccess receives the parsed response, and the inherited
 * onFailure receives an error text.
 */
package com.lorvalio.x2blackjack.server.listener;

import com.lorvalio.x2blackjack.server.response.CheckUserResponse;

public interface ICheckUserListener extends IBaseListener {
    void onSuccess(CheckUserResponse checkUserResponse);
}
