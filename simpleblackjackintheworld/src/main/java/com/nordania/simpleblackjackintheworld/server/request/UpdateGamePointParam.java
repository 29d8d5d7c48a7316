/*
 * Builds the game point update request body, sent under interface id update_game_point. It carries
 * the email, an arithmetic_operation string and two point strings. The constructor does not call
 * setSSID, so timestamp and ssid stay null until a caller invokes setSSID after construction.
 * setSSID then stamps the UTC time and derives ssid from all other fields through SSIDGenerator.
 */
package com.nordania.simpleblackjackintheworld.server.request;

import com.google.gson.annotations.SerializedName;
import com.nordania.simpleblackjackintheworld.utils.SSIDGenerator;
import com.nordania.simpleblackjackintheworld.utils.X2Helper;

import java.util.ArrayList;

/**
 * Update Game Point Param
 */

public class UpdateGamePointParam extends BaseRequestParam {
    @SerializedName("ssid")
    String ssid;
    @SerializedName("timestamp")
    String timestamp;
    @SerializedName("email")
    String email;
    @SerializedName("arithmetic_operation")
    String arithmetic_operation;
    @SerializedName("bm_point")
    String bm_point;
    @SerializedName("bt_point")
    String bt_point;

    /**
     * Only the four inputs are stored here. The caller must call setSSID before sending.
     */
    public UpdateGamePointParam(String user_email, String arithmetic_operation, String bm_point, String bt_point) {
        this.email = user_email;
        this.arithmetic_operation = arithmetic_operation;
        this.bm_point = bm_point;
        this.bt_point = bt_point;
    }

    @Override
    public String getIf_id() {
        return "update_game_point";
    }

    @Override
    public void setSSID() {
        // The timestamp is assigned first, so it is one of the fields hashed into the ssid. Its
        // format is UTC MM/dd/yy HH:mm:ss.
        timestamp = X2Helper.getTimeStamp("MM/dd/yy HH:mm:ss", X2Helper.TIME_ZONE_UTC);

        // fields left out of the SSID calculation
        ArrayList<String> exceptionParam = new ArrayList<>();
        // ssid is excluded because it is the output of this computation.
        exceptionParam.add("ssid");
        ssid = SSIDGenerator.getInstance().makeSSID(this, exceptionParam);
    }
}
