/*
 * Base for request parameter objects: each subclass returns its own fixed interface id and may
 * stamp an ssid.
 */
package com.gardazo.chicablackjack.server.request;

public abstract class BaseRequestParam {

	protected String if_id;
	
	public abstract String getIf_id();
	
	@SuppressWarnings("hiding")
	public abstract void setSSID();

}
