/*
 * Callback for the earn point request, delivering a SendSDKEarnPointResponse on success or an
 * error message on failure.
 */
package com.gardazo.chicablackjack.server.listener;

import com.gardazo.chicablackjack.server.response.SendSDKEarnPointResponse;

public interface ISendSDKEarnPointListener extends IBaseListener {

	void onSuccess(SendSDKEarnPointResponse sendSdkEarnPointResponse);
	
}
