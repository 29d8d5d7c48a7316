/*
 * Receives the parsed user-point reply on success, or a failure message through onFailure.
 */
package com.evdeza.blackspade.server.listener;

import com.evdeza.blackspade.server.response.UserPointResponse;

public interface IUserPointListener extends IBaseListener {

	void onSuccess(UserPointResponse userPointResponse);
}
