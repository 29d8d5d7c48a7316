/*
 * Builds the user check request, which carries only the device serial number under the key
 * serialno.
 */
package com.gardazo.chicablackjack.server.request;

import com.google.gson.annotations.SerializedName;

public class CheckUserParam extends BaseRequestParam {

	@SerializedName("serialno")
	String serialno;
	
	public CheckUserParam(String serialno){
		this.serialno = serialno;
	}
	
	@Override
	public String getIf_id() {
		// Fixed interface id, returned unchanged for every instance of this request.
		return "game_blackjack_check_user";
	}

	@Override
	public void setSSID() {
		
	}

}
