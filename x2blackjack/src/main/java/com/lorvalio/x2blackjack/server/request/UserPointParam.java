/*
 * Request body for the user point call. It carries only the email under the key email and returns
 * the interface id game_blackjack_user_point.
 */
package com.lorvalio.x2blackjack.server.request;

import com.google.gson.annotations.SerializedName;

public class UserPointParam extends BaseRequestParam {

    @SerializedName("email")
    String email;

    public UserPointParam(String email) {
        this.email = email;
    }

    @Override
    public String getIf_id() {
        return "game_blackjack_user_point";
    }

    @Override
    public void setSSID() {

    }

}
