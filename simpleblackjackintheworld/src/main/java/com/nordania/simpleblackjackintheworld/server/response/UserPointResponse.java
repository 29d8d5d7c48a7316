/*
 * Holds the user point reply: a mife object wrapping a result, a message and a bt_point string.
 * The reply hands itself to an IUserPointListener.
 */
package com.nordania.simpleblackjackintheworld.server.response;

import com.nordania.simpleblackjackintheworld.server.listener.IUserPointListener;

/**
 * User Point Response
 */

public class UserPointResponse extends BaseResponse {
    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * The cast requires the stored listener to be an IUserPointListener. A null listener throws
     * NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((IUserPointListener) this.getBaseListener()).onSuccess(this);
    }

    public class Response {
        private String result;
        private String message;
        private String bt_point;

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the bt_point key as an unparsed string. There is no bm_point here, unlike the
         * SDK point info reply.
         */
        public String getUserBTPoint() {
            return bt_point;
        }
    }

    /**
     * A wrapper level only: the payload sits at mife.response.
     */
    public class Mife {
        private Response response;

        public Response getResponse() {
            return response;
        }
    }
}
