/*
 * User-point request keyed by email alone, with getIf_id returning its interface id.
 */
package com.evdeza.blackspade.server.request;

import com.google.gson.annotations.SerializedName;

public class UserPointParam extends BaseRequestParam {

	@SerializedName("email")
	String email;

	public UserPointParam(String email) {

		this.email = email;
	}

	@Override
	public void setSSID() {
		// API not require SSID
	}

	@Override
	public String getIf_id() {
		return "game_blackjack_user_point";
	}
}
