/*
 * Request body for the SDK point info call, sent under interface id sdk_point_info, carrying only
 * an sdk_id.
 */
package com.nordania.simpleblackjackintheworld.server.request;

import com.google.gson.annotations.SerializedName;

/**
 * SDK Point Info Param
 */

public class SDKPointInfoParam extends BaseRequestParam {
    @SerializedName("sdk_id")
    String sdk_id;

    public SDKPointInfoParam(String sdk_id) {
        this.sdk_id = sdk_id;
    }

    @Override
    public String getIf_id() {
        return "sdk_point_info";
    }

    /**
     * This request has no ssid or timestamp field, so there is nothing to compute here.
     */
    @Override
    public void setSSID() {

    }
}
