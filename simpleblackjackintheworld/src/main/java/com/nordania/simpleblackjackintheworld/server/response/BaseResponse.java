/*
 * Base for parsed replies: it holds the listener to notify. Each subclass implements
 * setResponseDataToListener by casting that listener to its own listener type and passing itself
 * to onSuccess. setBaseListener must therefore be called first.
 */
package com.nordania.simpleblackjackintheworld.server.response;

import com.nordania.simpleblackjackintheworld.server.listener.IBaseListener;

/**
 * Base Response
 */

public abstract class BaseResponse {

    /**
     * Stored as the base type, so subclasses cast it to their own listener interface.
     */
    private IBaseListener baseListener;

    public IBaseListener getBaseListener() {
        return baseListener;
    }

    public void setBaseListener(IBaseListener baseListener) {
        this.baseListener = baseListener;
    }

    public abstract void setResponseDataToListener();
}
