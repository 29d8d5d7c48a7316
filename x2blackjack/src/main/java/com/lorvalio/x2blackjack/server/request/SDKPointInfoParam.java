/*
 * Request body for the SDK point info call. It carries only the SDK id under the key sdk_id and
 * returns the interface id sdk_point_info.
 */
package com.lorvalio.x2blackjack.server.request;

import com.google.gson.annotations.SerializedName;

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

    @Override
    public void setSSID() {

    }

}
