/*
 * Callbacks for the user info call: onSuccess receives the parsed response, and the inherited
 * onFailure receives an error text.
 */
package com.lorvalio.x2blackjack.server.listener;

import com.lorvalio.x2blackjack.server.response.UserInfoResponse;

public interface IUserInfoListener extends IBaseListener {
    void onSuccess(UserInfoResponse userInfoResponse);
}
