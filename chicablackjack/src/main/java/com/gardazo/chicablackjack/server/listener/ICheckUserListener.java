/*
 * Callback pair for the user check request; onSuccess receives the CheckUserResponse and onFailure
 * a message.
 */
package com.gardazo.chicablackjack.server.listener;

import com.gardazo.chicablackjack.server.response.CheckUserResponse;

public interface ICheckUserListener extends IBaseListener {

	void onSuccess(CheckUserResponse checkUserResponse);
	
}
