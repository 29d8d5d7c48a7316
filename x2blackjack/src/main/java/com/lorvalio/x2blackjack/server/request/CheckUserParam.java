/*
 * Request body for the check-user call. It carries only the device serial number under the key
 * serialno and returns the interface id game_blackjack_check_user.
 */
package com.lorvalio.x2blackjack.server.request;

import com.google.gson.annotations.SerializedName;

public class CheckUserParam extends BaseRequestParam {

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
     * Left empty because this request has no ssid or timestamp field to fill.
     */
    @Override
    public void setSSID() {

    }

}
