/*
 * Callback for the user point request, receiving a UserPointResponse on success or an error
 * message on failure.
 */
package com.gardazo.chicablackjack.server.listener;

import com.gardazo.chicablackjack.server.response.UserPointResponse;

public interface IUserPointListener extends IBaseListener {
	void onSuccess(UserPointResponse userPointResponse);
}
