/*
 * Builds the earn point request: an email, an SDK id and bm and bt point values as strings, plus a
 * UTC timestamp and an ssid that the constructor fills by calling setSSID.
 */
package com.gardazo.chicablackjack.server.request;

import com.gardazo.chicablackjack.utils.SSIDGenerator;
import com.gardazo.chicablackjack.utils.X2Helper;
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

	public SendSDKEarnPointParam(String email, String sdk_id, String bm_point, String bt_point){
		this.email = email;
		this.sdk_id = sdk_id;
		this.bm_point = bm_point;
		this.bt_point = bt_point;
		// Runs last so SSIDGenerator sees every field assigned above.
		setSSID();
	}
	
	@Override
	public String getIf_id() {
		return "sdk_earn_point";
	}

	@Override
	public void setSSID() {
		this.timestamp = X2Helper.getTimeStamp("MM/dd/yy HH:mm:ss", X2Helper.TIME_ZONE_UTC);
		// The timestamp is set first so it is already inside the object handed to makeSSID; "ssid"
		// is excluded because it is the field being filled.
		ArrayList<String> exceptionParam = new ArrayList<String>();
		exceptionParam.add("ssid");
		this.ssid = SSIDGenerator.getInstance().makeSSID(this, exceptionParam);
	}

}
