/*
 * Base for parsed responses. It holds the listener that setResponseDataToListener later calls, and
 * each subclass implements that method by casting the listener to its own type.
 */
package com.lorvalio.x2blackjack.server.response;

import com.lorvalio.x2blackjack.server.listener.IBaseListener;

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
