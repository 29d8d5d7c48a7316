/*
 * Holds a new user's registration details as plain mutable strings, filled through setters and
 * read back through getters, with no checks on what is set.
 */
package com.nordania.simpleblackjackintheworld.model;

/**
 * What a new user registers with; the server keys come from RegisterUserParam.
 */
public class RegistrationInfo {

    /**
     * Every field starts null and keeps whatever its setter was last given, null and empty strings
     * included.
     */
    private String email;
    private String fname;
    private String lname;
    private String passwd;
    private String serialno;
    private String type;
    private String thumUrl;
    /**
     * facebook_uid and uid are separate fields; setting one leaves the other as it was.
     */
    private String facebook_uid;
    private String uid;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThumUrl() {
        return thumUrl;
    }

    public void setThumUrl(String thumUrl) {
        this.thumUrl = thumUrl;
    }

    public String getFacebook_uid() {
        return facebook_uid;
    }

    public void setFacebook_uid(String facebook_uid) {
        this.facebook_uid = facebook_uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
