/*
 * Request body for registration, returning the interface id game_blackjack_registration. The
 * constructor copies the account and device details out of a RegistrationInfo into fields whose
 * @SerializedName keys set the JSON names, then calls setSSID.
 */
package com.lorvalio.x2blackjack.server.request;

import com.lorvalio.x2blackjack.model.RegistrationInfo;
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
     * Copies each value from registrationInfo one by one; ssid and timestamp are not taken from
     * it. getThumUrl feeds the thum_url key and getFacebook_uid feeds facebook_uid. A null
     * registrationInfo throws NullPointerException on the first getter call.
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
