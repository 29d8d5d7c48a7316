/*
 * Callback for the user info request; onSuccess gets the UserInfoResponse and onFailure gets a
 * message string.
 */
package com.gardazo.chicablackjack.server.listener;

import com.gardazo.chicablackjack.server.response.UserInfoResponse;

public interface IUserInfoListener extends IBaseListener {
	
	void onSuccess(UserInfoResponse userInfoResponse);
	
}
