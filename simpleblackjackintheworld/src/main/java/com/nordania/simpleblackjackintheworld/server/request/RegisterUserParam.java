/*
 * Request body for registration, sent under interface id game_blackjack_registration. The
 * constructor copies the user's details from a RegistrationInfo into fields that Gson writes under
 * the keys named in each annotation. It then calls setSSID, whose body is empty in this class.
 */
package com.nordania.simpleblackjackintheworld.server.request;

import com.google.gson.annotations.SerializedName;
import com.nordania.simpleblackjackintheworld.model.RegistrationInfo;

/**
 * Register user param
 */

public class RegisterUserParam extends BaseRequestParam {
    /**
     * The serialized names match the field names, so keys such as thum_url and facebook_uid are
     * written exactly as spelled.
     */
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
     * Each field comes from a RegistrationInfo getter, and getThumUrl feeds thum_url. A null
     * registrationInfo throws NullPointerException at the first getter.
     */
    public RegisterUserParam(RegistrationInfo registrationInfo) {
        this.email = registrationInfo.getEmail();
        this.fname = registrationInfo.getFname();
        this.lname = registrationInfo.getLname();
        this.passwd = registrationInfo.getPasswd();
        this.serialno = registrationInfo.getSerialno();
        this.type = registrationInfo.getType();
        this.thum_url = registrationInfo.getThumUrl();
        this.facebook_uid = registrationInfo.getFacebook_uid();
        this.uid = registrationInfo.getUid();
        // This call comes after every field is assigned, the same order SendSDKEarnPointParam
        // uses, where setSSID hashes the fields. Here setSSID leaves ssid and timestamp untouched.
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
