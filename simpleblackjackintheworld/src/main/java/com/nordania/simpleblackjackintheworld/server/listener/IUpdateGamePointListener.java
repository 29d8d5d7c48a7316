/*
 * Callback for the game point update request: onSuccess gets the parsed UpdateGamePointResponse,
 * and onFailure comes from IBaseListener.
 */
package com.nordania.simpleblackjackintheworld.server.listener;

import com.nordania.simpleblackjackintheworld.server.response.UpdateGamePointResponse;

/**
 * update game point listener
 */

public interface IUpdateGamePointListener extends IBaseListener {
    void onSuccess(UpdateGamePointResponse updateGamePointResponse);
}
