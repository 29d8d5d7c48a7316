/*
 * Callbacks for the SDK point info call: onSuccess receives the parsed response, and the inherited
 * onFailure receives an error text.
 */
package com.lorvalio.x2blackjack.server.listener;

import com.lorvalio.x2blackjack.server.response.SDKPointInfoResponse;

public interface ISDKPointInfoListener extends IBaseListener {
    void onSuccess(SDKPointInfoResponse sdkPointInfoResponse);
}
