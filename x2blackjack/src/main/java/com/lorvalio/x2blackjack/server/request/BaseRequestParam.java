/*
 * Base for request bodies: each subclass returns its fixed server interface id from getIf_id and
 * may fill signing fields in setSSID.
 */
package com.lorvalio.x2blackjack.server.request;

public abstract class BaseRequestParam {

    protected String if_id;

    public abstract String getIf_id();

    public abstract void setSSID();
}
