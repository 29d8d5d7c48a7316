/*
 * Request body for the user info call, sent under interface id game_blackjack_user_info, carrying
 * only an email.
 */
package com.nordania.simpleblackjackintheworld.server.request;

import com.google.gson.annotations.SerializedName;

/**
 * User Info Param
 */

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

    /**
     * This request has no ssid or timestamp field, so there is nothing to compute here.
     */
    @Override
    public void setSSID() {

    }
}
