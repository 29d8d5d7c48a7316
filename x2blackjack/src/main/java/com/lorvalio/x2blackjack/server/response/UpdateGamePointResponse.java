/*
 * Parsed result of the game point update, nested as mife, then response, then a result and a
 * message. setResponseDataToListener passes this object to the stored IUpdateGamePointListener.
 */
package com.lorvalio.x2blackjack.server.response;

import com.lorvalio.x2blackjack.server.listener.IUpdateGamePointListener;

public class UpdateGamePointResponse extends BaseResponse {

    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * Requires a stored IUpdateGamePointListener; another type throws ClassCastException, and null
     * throws NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((IUpdateGamePointListener) getBaseListener()).onSuccess(this);
    }

    public class Mife {
        private Response response;

        public Response getResponse() {
            return response;
        }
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
}
