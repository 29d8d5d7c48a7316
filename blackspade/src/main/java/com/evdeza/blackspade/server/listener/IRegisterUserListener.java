/*
 * Callback for registration: onSuccess gets the parsed RegisterUserResponse, and failures arrive
 * through onFailure.
 */
package com.evdeza.blackspade.server.listener;

import com.evdeza.blackspade.server.response.RegisterUserResponse;

public interface IRegisterUserListener extends IBaseListener {

	void onSuccess(RegisterUserResponse registerUserResponse);
}
