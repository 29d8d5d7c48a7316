/*
 * Callback for the SDK point lookup, taking an SDKPointInfoResponse on success or a message
 * through onFailure.
 */
package com.evdeza.blackspade.server.listener;

import com.evdeza.blackspade.server.response.SDKPointInfoResponse;

public interface ISDKPointInfoListener extends IBaseListener {

	void onSuccess(SDKPointInfoResponse sdkPointInfoResponse);
}
