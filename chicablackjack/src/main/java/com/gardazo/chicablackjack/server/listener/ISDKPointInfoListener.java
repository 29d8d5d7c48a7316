/*
 * Callback for the SDK point info request; success delivers an SDKPointInfoResponse and failure
 * delivers a message string.
 */
package com.gardazo.chicablackjack.server.listener;

import com.gardazo.chicablackjack.server.response.SDKPointInfoResponse;

public interface ISDKPointInfoListener extends IBaseListener {

	void onSuccess(SDKPointInfoResponse sendSdkEarnPointResponse);
}
