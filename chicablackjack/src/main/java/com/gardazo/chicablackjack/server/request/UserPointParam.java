/*
 * Builds the user point request keyed by email alone; setSSID leaves every field unchanged.
 */
package com.gardazo.chicablackjack.server.request;

import com.google.gson.annotations.SerializedName;

public class UserPointParam extends BaseRequestParam {
	
	@SerializedName("email")
	String email;
	
	public UserPointParam(String email){
		this.email = email;
	}
	
	@Override
	public String getIf_id() {
		// Fixed interface id, returned unchanged for every instance of this request.
		return "game_blackjack_user_point";
	}

	@Override
	public void setSSID() {
		
	}

}
