/*
 * Holds the registration reply: a mife object wrapping a response that carries only a result and a
 * message. The reply hands itself to an IRegisterUserListener.
 */
package com.nordania.simpleblackjackintheworld.server.response;

import com.nordania.simpleblackjackintheworld.server.listener.IRegisterUserListener;

/**
 * Register User Response
 */

public class RegisterUserResponse extends BaseResponse {
    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * The cast requires the stored listener to be an IRegisterUserListener. A null listener throws
     * NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((IRegisterUserListener) this.getBaseListener()).onSuccess(this);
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

    /**
     * A wrapper level only: the payload sits at mife.response.
     */
    public class Mife {
        private RegisterUserResponse.Response response;

        public Response getResponse() {
            return response;
        }
    }
}
