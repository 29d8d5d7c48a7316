/*
 * Base for request objects, each giving its fixed interface id and filling any ssid it carries.
 */
package com.evdeza.blackspade.server.request;

public abstract class BaseRequestParam {

	protected String if_id;

	abstract public String getIf_id();

	abstract public void setSSID();
}
