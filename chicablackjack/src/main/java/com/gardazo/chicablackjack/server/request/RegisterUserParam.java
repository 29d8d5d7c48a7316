/*
 * Builds the registration request by copying each field of a RegistrationInfo into a field whose
 * @SerializedName gives its key, so the Java names and the serialized names line up one to one.
 */
package com.gardazo.chicablackjack.server.request;

import com.gardazo.chicablackjack.model.RegistrationInfo;
import com.google.gson.annotations.SerializedName;

public class RegisterUserParam extends BaseRequestParam {

	@SerializedName("ssid")
	String ssid;
	
	@SerializedName("timestamp")
	String timestamp;
	
	@SerializedName("email")
	String email;
	
	@SerializedName("fname")
	String fname;
	
	@SerializedName("lname")
	String lname;
	
	@SerializedName("passwd")
	String passwd;
	
	@SerializedName("serialno")
	String serialno;
	
	@SerializedName("type")
	String type;
	
	@SerializedName("thum_url")
	String thum_url;
	
	@SerializedName("facebook_uid")
	String facebook_uid;
	
	@SerializedName("uid")
	String uid;
	
	/**
	 * Copies from info field by field, so a null info throws NullPointerException on the first
	 * getter call; ssid and timestamp are not taken from info.
	 */
	public RegisterUserParam(RegistrationInfo info){
		this.email = info.getEmail();
		this.fname = info.getFname();
		this.lname = info.getLname();
		this.passwd = info.getPasswd();
		this.serialno = info.getSerialno();
		this.type = info.getType();
		this.thum_url = info.getThumUrl();
		this.facebook_uid = info.getFacebook_uid();
		this.uid = info.getUid();
		// Runs after every copy so any ssid it computes would see all fields; here setSSID does
		// nothing.
		setSSID();
	}
	
	@Override
	public String getIf_id() {
		return "game_blackjack_registration";
	}

	@Override
	public void setSSID() {
		
	}
}
