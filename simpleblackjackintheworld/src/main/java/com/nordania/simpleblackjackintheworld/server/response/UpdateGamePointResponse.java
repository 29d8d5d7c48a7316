/*
 * Holds the game point update reply: a mife object wrapping a response with only a result and a
 * message. The reply hands itself to an IUpdateGamePointListener.
 */
package com.nordania.simpleblackjackintheworld.server.response;

import com.nordania.simpleblackjackintheworld.server.listener.IUpdateGamePointListener;

/**
 * Update game point response
 */

public class UpdateGamePointResponse extends BaseResponse {
    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * The cast requires the stored listener to be an IUpdateGamePointListener. A null listener
     * throws NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((IUpdateGamePointListener) this.getBaseListener()).onSuccess(this);
    }

    public class Response {
        private String result;
        private String message;

        public String getMessage() {
            return message;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * A wrapper level only: the payload sits at mife.response.
     */
    public class Mife {
        private UpdateGamePointResponse.Response response;

        public Response getResponse() {
            return response;
        }
    }
}
