/*
 * Request body for the user point call, sent under interface id game_blackjack_user_point,
 * carrying only an email.
 */
package com.nordania.simpleblackjackintheworld.server.request;

import com.google.gson.annotations.SerializedName;

/**
 * User Point Param
 */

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

    /**
     * This request has no ssid or timestamp field, so there is nothing to compute here.
     */
    @Override
    public void setSSID() {

    }
}
