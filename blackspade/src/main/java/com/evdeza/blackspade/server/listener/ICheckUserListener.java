/*
 * Receives the parsed check-user reply on success, or a failure message through onFailure.
 */
package com.evdeza.blackspade.server.listener;

import com.evdeza.blackspade.server.response.CheckUserResponse;

public interface ICheckUserListener extends IBaseListener {

	void onSuccess(CheckUserResponse checkUserResponse);
}
