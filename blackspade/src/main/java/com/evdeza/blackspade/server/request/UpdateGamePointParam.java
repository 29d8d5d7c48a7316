/*
 * Request carrying an email, an arithmetic_operation value and two point strings, each written
 * under its Gson key. The timestamp and ssid are filled separately by setSSID.
 */
package com.evdeza.blackspade.server.request;

import com.google.gson.annotations.SerializedName;
import com.evdeza.blackspade.utils.SSIDGenerator;
import com.evdeza.blackspade.utils.X2Helper;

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
	 * The constructor does not call setSSID. Timestamp and ssid therefore stay null until a caller
	 * invokes setSSID, which must happen after these fields are set.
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
		// Calling setSSID again replaces both the timestamp and the ssid with fresh values.
		timestamp = X2Helper.getTimeStamp("MM/dd/yy HH:mm:ss", X2Helper.TIME_ZONE_UTC);
		ArrayList<String> exceptionParam = new ArrayList<String>();
		// The ssid field is excluded by name because it is the one makeSSID is computing.
		exceptionParam.add("ssid");
		ssid = SSIDGenerator.getInstance().makeSSID(this, exceptionParam);
	}
}
