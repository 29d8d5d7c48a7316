/*
 * Check-user request that holds only a serial number, which Gson writes under the key serialno.
 */
package com.evdeza.blackspade.server.request;

import com.google.gson.annotations.SerializedName;

public class CheckUserParam extends BaseRequestParam {

	@SerializedName("serialno")
	String serialno;

	public CheckUserParam(String serialno){

		this.serialno=serialno;
	}

	/**
	 * Empty because this request has no ssid or timestamp field to fill.
	 */
	@Override
	public void setSSID() {

	}

	@Override
	public String getIf_id() {
		return "game_blackjack_check_user";
	}
}
