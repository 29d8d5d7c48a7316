/*
 * Base for request bodies: each subclass returns a fixed interface id and implements setSSID.
 */
package com.nordania.simpleblackjackintheworld.server.request;

/**
 * Base Request Param
 */

public abstract class BaseRequestParam {
    protected String if_id;

    abstract public String getIf_id();

    abstract public void setSSID();
}
