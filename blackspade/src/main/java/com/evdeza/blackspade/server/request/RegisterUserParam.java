/*
 * Builds the registration request by copying each value of a RegistrationInfo into its own field.
 * The @SerializedName keys fix the JSON names, such as thum_url and facebook_uid, whatever the
 * getter names are.
 */
package com.evdeza.blackspade.server.request;

import com.google.gson.annotations.SerializedName;
import com.evdeza.blackspade.model.RegistrationInfo;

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
	 * Values are copied as they are, so a null from RegistrationInfo stays null in the field. A
	 * null registrationInfo throws NullPointerException at the first getter call.
	 */
	public RegisterUserParam(RegistrationInfo registrationInfo) {

		email = registrationInfo.getEmail();
		fname = registrationInfo.getFname();
		lname = registrationInfo.getLname();
		passwd = registrationInfo.getPasswd();
		serialno = registrationInfo.getSerialno();
		type = registrationInfo.getType();
		// getThumUrl feeds the field whose JSON key is thum_url.
		thum_url = registrationInfo.getThumUrl();
		facebook_uid = registrationInfo.getFacebook_uid();
		uid = registrationInfo.getUid();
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
