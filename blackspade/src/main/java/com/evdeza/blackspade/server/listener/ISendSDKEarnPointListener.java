/*
 * Callback for sending SDK-earned points, taking a SendSDKEarnPointResponse on success or a
 * message through onFailure.
 */
package com.evdeza.blackspade.server.listener;

import com.evdeza.blackspade.server.response.SendSDKEarnPointResponse;

public interface ISendSDKEarnPointListener extends IBaseListener {

	void onSuccess(SendSDKEarnPointResponse sendSDKEarnPointResponse);
}
