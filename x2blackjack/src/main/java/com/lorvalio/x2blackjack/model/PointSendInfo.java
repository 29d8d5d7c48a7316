/*
 * A mutable holder of five strings (email, rcv_email, bm_point, bt_point and message) with a plain
 * getter and setter for each. Nothing is validated or converted, so bm_point and bt_point stay
 * strings, and any checks fall to the code that fills or reads the object.
 */
package com.lorvalio.x2blackjack.model;

public class PointSendInfo {

    private String email;
    private String rcv_email;
    private String bm_point;
    private String bt_point;
    private String message;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRcv_email() {
        return rcv_email;
    }

    public void setRcv_email(String rcv_email) {
        this.rcv_email = rcv_email;
    }

    public String getBm_point() {
        return bm_point;
    }

    public void setBm_point(String bm_point) {
        this.bm_point = bm_point;
    }

    public String getBt_point() {
        return bt_point;
    }

    public void setBt_point(String bt_point) {
        this.bt_point = bt_point;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
