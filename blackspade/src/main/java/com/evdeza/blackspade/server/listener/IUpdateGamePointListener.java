/*
 * Callback for the game point update, taking an UpdateGamePointResponse on success or a message
 * through onFailure.
 */
package com.evdeza.blackspade.server.listener;

import com.evdeza.blackspade.server.response.UpdateGamePointResponse;

public interface IUpdateGamePointListener extends IBaseListener {

	void onSuccess(UpdateGamePointResponse updateGamePointResponse);
}
