/*
 * Request reporting points earned through an SDK. The constructor stores the email, the SDK id and
 * the two point strings, then calls setSSID, so the object holds its timestamp and ssid as soon as
 * it is built.
 */
package com.evdeza.blackspade.server.request;

import com.google.gson.annotations.SerializedName;
import com.evdeza.blackspade.utils.SSIDGenerator;
import com.evdeza.blackspade.utils.X2Helper;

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
		// This call must come after the four assignments, because makeSSID receives this object
		// and would otherwise see those fields as null.
		setSSID();
	}

	@Override
	public String getIf_id() {
		return "sdk_earn_point";
	}

	@Override
	public void setSSID() {
		// The timestamp is set first so that its value is already on the object when this is
		// passed to makeSSID.
		timestamp = X2Helper.getTimeStamp("MM/dd/yy HH:mm:ss", X2Helper.TIME_ZONE_UTC);
		// The exception list names the ssid field itself, which is the field being produced here.
		ArrayList<String> exceptionParam = new ArrayList<String>();
		exceptionParam.add("ssid");
		ssid = SSIDGenerator.getInstance().makeSSID(this, exceptionParam);
	}
}
