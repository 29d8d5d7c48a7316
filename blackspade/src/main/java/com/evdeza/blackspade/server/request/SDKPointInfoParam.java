/*
 * Request carrying one SDK id under the key sdk_id for the point-info lookup. It has no ssid
 * field, so setSSID is left empty.
 */
package com.evdeza.blackspade.server.request;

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
