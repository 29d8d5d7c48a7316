/*
 * Parsed result of the user point call, nested as mife, then response, then a result, a message
 * and one point value. setResponseDataToListener passes this object to the stored
 * IUserPointListener.
 */
package com.lorvalio.x2blackjack.server.response;

import com.lorvalio.x2blackjack.server.listener.IUserPointListener;

public class UserPointResponse extends BaseResponse {

    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * Requires a stored IUserPointListener; another type throws ClassCastException, and null
     * throws NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((IUserPointListener) getBaseListener()).onSuccess(this);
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
        private String bt_point;

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the raw string bound from the key bt_point; this response carries no bm_point.
         */
        public String getUserBTPoint() {
            return bt_point;
        }
    }
}
