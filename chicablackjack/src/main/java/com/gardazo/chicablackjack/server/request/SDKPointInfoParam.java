/*
 * Builds the SDK point info request, holding only the sdk_id whose point info is asked for.
 */
package com.gardazo.chicablackjack.server.request;

import com.google.gson.annotations.SerializedName;

public class SDKPointInfoParam extends BaseRequestParam {
	
	@SerializedName("sdk_id")
	String sdk_id;
	
	public SDKPointInfoParam(String sdk_id){
		this.sdk_id = sdk_id;
	}
	
	@Override
	public String getIf_id() {
		// Fixed interface id, the same for every instance of this request.
		return "sdk_point_info";
	}

	@Override
	public void setSSID() {
		
	}

}
