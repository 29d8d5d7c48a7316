/*
 * Builds the earn-point request body, sent under interface id sdk_earn_point. The constructor
 * stores the email, sdk id and two point strings, then calls setSSID. setSSID stamps the current
 * UTC time and asks SSIDGenerator for an ssid derived from this object's fields. Since the
 * constructor runs setSSID, an instance is complete once it is built.
 */
package com.nordania.simpleblackjackintheworld.server.request;

import com.google.gson.annotations.SerializedName;
import com.nordania.simpleblackjackintheworld.utils.SSIDGenerator;
import com.nordania.simpleblackjackintheworld.utils.X2Helper;

import java.util.ArrayList;

/**
 * Send SDK Earn Point Param
 */

public class SendSDKEarnPointParam extends BaseRequestParam{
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

    /**
     * The point values are kept as strings exactly as the caller passes them.
     */
    public SendSDKEarnPointParam(String user_email, String sdk_id, String bm_point, String bt_point){
        this.email = user_email;
        this.sdk_id = sdk_id;
        this.bm_point = bm_point;
        this.bt_point = bt_point;
        // This call must come after the four assignments, or the ssid would be computed over null
        // fields.
        setSSID();
    }

    @Override
    public String getIf_id() {
        return "sdk_earn_point";
    }

    @Override
    public void setSSID() {
        // The timestamp is set before makeSSID, so it is one of the inputs to the ssid. Its format
        // is UTC MM/dd/yy HH:mm:ss.
        timestamp = X2Helper.getTimeStamp("MM/dd/yy HH:mm:ss", X2Helper.TIME_ZONE_UTC);

        // fields left out of the SSID calculation
        ArrayList<String> exceptionParam = new ArrayList<>();
        // ssid is left out because it is the value being computed.
        exceptionParam.add("ssid");
        ssid = SSIDGenerator.getInstance().makeSSID(this, exceptionParam);
    }
}
