/*
 * Request body for the user info call. It carries only the email under the key email and returns
 * the interface id game_blackjack_user_info.
 */
package com.lorvalio.x2blackjack.server.request;

import com.google.gson.annotations.SerializedName;

public class UserInfoParam extends BaseRequestParam {

    @SerializedName("email")
    String email;

    public UserInfoParam(String email) {
        this.email = email;
    }

    @Override
    public String getIf_id() {
        return "game_blackjack_user_info";
    }

    @Override
    public void setSSID() {

    }

}
