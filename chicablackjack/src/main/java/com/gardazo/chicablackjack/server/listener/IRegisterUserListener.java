/*
 * Callback for the registration request, receiving a RegisterUserResponse on success or an error
 * message on failure.
 */
package com.gardazo.chicablackjack.server.listener;

import com.gardazo.chicablackjack.server.response.RegisterUserResponse;

public interface IRegisterUserListener extends IBaseListener{

	void onSuccess(RegisterUserResponse registerUserResponse);
}
