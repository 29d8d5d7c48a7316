/*
 * Builds the game point update request: an email, an arithmetic operation and bm and bt point
 * values, all as strings. The constructor only stores these four, so ssid and timestamp stay null
 * until setSSID is called. setSSID stamps a UTC timestamp and then asks SSIDGenerator for an ssid
 * computed over this object.
 */
package com.gardazo.chicablackjack.server.request;

import com.gardazo.chicablackjack.utils.SSIDGenerator;
import com.gardazo.chicablackjack.utils.X2Helper;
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
	
	public UpdateGamePointParam(String email, String arithmetic_operation, String bm_point, String bt_point){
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
		this.timestamp = X2Helper.getTimeStamp("MM/dd/yy HH:mm:ss", X2Helper.TIME_ZONE_UTC);
		ArrayList<String> exceptionParam = new ArrayList<String>();
		// "ssid" is excluded because it is the field being filled, and timestamp is set beforehand
		// so its value is present when makeSSID reads the object.
		exceptionParam.add("ssid");
		this.ssid = SSIDGenerator.getInstance().makeSSID(this, exceptionParam);
	}

}
