/*
 * Parsed result of registration, nested as mife, then response, then a result and a message.
 * setResponseDataToListener passes this object to the stored listener's onSuccess.
 */
package com.lorvalio.x2blackjack.server.response;

import com.lorvalio.x2blackjack.server.listener.IRegisterUserListener;

public class RegisterUserResponse extends BaseResponse {

    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * Needs an IRegisterUserListener stored beforehand; another type throws ClassCastException,
     * and null throws NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((IRegisterUserListener)getBaseListener()).onSuccess(this);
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

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }
    }
}
