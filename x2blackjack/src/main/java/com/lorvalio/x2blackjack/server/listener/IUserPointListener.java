/*
 * Callbacks for the user point call: onSuccess receives the parsed response, and the inherited
 * onFailure receives an error text.
 */
package com.lorvalio.x2blackjack.server.listener;

import com.lorvalio.x2blackjack.server.response.UserPointResponse;

public interface IUserPointListener extends IBaseListener {
    void onSuccess(UserPointResponse userPointResponse);
}
