/*
 * Request body for reporting points earned through an SDK. It carries the email, the SDK id and
 * both point amounts as strings. The constructor signs the body immediately through setSSID, which
 * first stamps a UTC timestamp and then asks SSIDGenerator for the ssid computed over this object.
 */
package com.lorvalio.x2blackjack.server.request;

import com.lorvalio.x2blackjack.utils.SSIDGenerator;
import com.lorvalio.x2blackjack.utils.X2Helper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendSDKEarnPointParam extends BaseRequestParam {

    @SerializedName("ssid")
    String ssid;

    @SerializedName("timestamp")
    String timestamp;

    @SerializedName("email")
    String email;

    @SerializedName("sdk_id")
    String sdk_id;

    @SerializedName("bm_point")
    String bm_point;

    @SerializedName("bt_point")
    String bt_point;


    public SendSDKEarnPointParam(String email, String sdk_id, String bm_point, String bt_point) {
        this.email = email;
        this.sdk_id = sdk_id;
        this.bm_point = bm_point;
        this.bt_point = bt_point;
        // Runs last so that the generator receives an object whose four constructor arguments are
        // already stored.
        setSSID();
    }

    @Override
    public String getIf_id() {
        return "sdk_earn_point";
    }

    @Override
    public void setSSID() {
        // Assigned before makeSSID is called, so the object handed to the generator already holds
        // this timestamp; the pattern gives two-digit month, day and year, then 24-hour time.
        timestamp = X2Helper.getTimeStamp("MM/dd/yy HH:mm:ss", X2Helper.TIME_ZONE_UTC);

        // add field name for exception in this array.
        ArrayList<String> exceptionParam = new ArrayList<>();
        // Only ssid is on the list; email, sdk_id, both point fields and timestamp stay off it.
        exceptionParam.add("ssid");

        // make ssid
        ssid = SSIDGenerator.getInstance().makeSSID(this, exceptionParam);
    }
}
