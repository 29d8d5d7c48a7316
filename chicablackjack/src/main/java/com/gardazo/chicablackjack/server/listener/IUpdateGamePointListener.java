/*
 * Callback for the game point update, delivering an UpdateGamePointResponse on success or an error
 * message on failure.
 */
package com.gardazo.chicablackjack.server.listener;

import com.gardazo.chicablackjack.server.response.UpdateGamePointResponse;

public interface IUpdateGamePointListener extends IBaseListener {
	void onSuccess(UpdateGamePointResponse updateGamePointResponse);
}
