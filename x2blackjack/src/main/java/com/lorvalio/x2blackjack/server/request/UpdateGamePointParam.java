/*
 * Request body for changing a user's game points with the interface id update_game_point. It holds
 * the email, an arithmetic_operation string and both point amounts. setSSID stamps a UTC timestamp
 * and then takes ssid from SSIDGenerator over this object.
 */
package com.lorvalio.x2blackjack.server.request;

import com.lorvalio.x2blackjack.utils.SSIDGenerator;
import com.lorvalio.x2blackjack.utils.X2Helper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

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
     * Stores the four values only. setSSID is not called here, so ssid and timestamp remain null
     * until a caller invokes it after construction.
     */
    public UpdateGamePointParam(String email, String arithmetic_operation, String bm_point, String bt_point) {
        this.email = email;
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
        // Set before the generator call so the object passed to makeSSID already carries the
        // timestamp; the pattern gives two-digit month/day/year and then 24-hour time.
        timestamp = X2Helper.getTimeStamp("MM/dd/yy HH:mm:ss", X2Helper.TIME_ZONE_UTC);

        // add field name for exception in this array.
        ArrayList<String> exceptionParam = new ArrayList<>();
        // Only ssid is listed, so email, arithmetic_operation, both point fields and timestamp
        // stay off the exception list.
        exceptionParam.add("ssid");

        // make ssid
        ssid = SSIDGenerator.getInstance().makeSSID(this, exceptionParam);
    }
}
