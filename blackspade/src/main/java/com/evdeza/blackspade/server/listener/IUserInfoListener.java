/*
 * Receives the parsed user-info reply on success, or a failure message through onFailure.
 */
package com.evdeza.blackspade.server.listener;

import com.evdeza.blackspade.server.response.UserInfoResponse;

public interface IUserInfoListener extends IBaseListener {

	void onSuccess(UserInfoResponse userInfoResponse);
}
