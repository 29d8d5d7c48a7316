/*
 * Base for server replies: setBaseListener attaches a listener, and each subclass's
 * setResponseDataToListener casts it to its own listener type and hands itself to onSuccess.
 */
package com.gardazo.chicablackjack.server.response;

import com.gardazo.chicablackjack.server.listener.IBaseListener;

public abstract class BaseResponse {
	private IBaseListener baseListener;
	
	public IBaseListener getBaseListener() {
		return baseListener;
	}

	public void setBaseListener(IBaseListener baseListener) {
		this.baseListener = baseListener;
	}

	public abstract void setResponseDataToListener();
}
