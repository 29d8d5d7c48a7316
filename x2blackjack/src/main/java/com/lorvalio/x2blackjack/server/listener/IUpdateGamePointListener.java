/*
 * Callbacks for updating game points: onSuccess receives the parsed response, and the inherited
 * onFailure receives an error text.
 */
package com.lorvalio.x2blackjack.server.listener;

import com.lorvalio.x2blackjack.server.response.UpdateGamePointResponse;

public interface IUpdateGamePointListener extends IBaseListener {
    void onSuccess(UpdateGamePointResponse updateGamePointResponse);
}
