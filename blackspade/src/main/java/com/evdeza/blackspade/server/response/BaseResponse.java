/*
 * Base for parsed replies. A caller stores a listener with setBaseListener, and
 * setResponseDataToListener later passes the reply to that listener's typed onSuccess.
 */
package com.evdeza.blackspade.server.response;

import com.evdeza.blackspade.server.listener.IBaseListener;

public abstract class BaseResponse {

	private IBaseListener baseListener;

	public IBaseListener getBaseListener() {
		return baseListener;
	}

	public void setBaseListener(IBaseListener baseListener) {
		this.baseListener = baseListener;
	}

	abstract public void setResponseDataToListener();
}
