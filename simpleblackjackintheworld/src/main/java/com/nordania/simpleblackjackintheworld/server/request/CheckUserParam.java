/*
 * Request body for the check-user call, sent under interface id game_blackjack_check_user,
 * carrying only a serial number.
 */
package com.nordania.simpleblackjackintheworld.server.request;

import com.google.gson.annotations.SerializedName;

/**
 * Check User Param
 */

public class CheckUserParam extends BaseRequestParam {

    /**
     * Gson writes this under the key serialno.
     */
    @SerializedName("serialno")
    String serialno;

    public CheckUserParam(String serialno) {
        this.serialno = serialno;
    }

    @Override
    public String getIf_id() {
        return "game_blackjack_check_user";
    }

    /**
     * This request has no ssid or timestamp field, so there is nothing to compute here.
     */
    @Override
    public void setSSID() {

    }
}
