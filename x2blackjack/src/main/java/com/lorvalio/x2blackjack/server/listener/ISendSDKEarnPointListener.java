/*
 * Callbacks for reporting earned SDK points: onSuccess receives the parsed response, and the
 * inherited onFailure receives an error text.
 */
package com.lorvalio.x2blackjack.server.listener;

import com.lorvalio.x2blackjack.server.response.SendSDKEarnPointResponse;

public interface ISendSDKEarnPointListener extends IBaseListener {
    void onSuccess(SendSDKEarnPointResponse sendSDKEarnPointResponse);
}
