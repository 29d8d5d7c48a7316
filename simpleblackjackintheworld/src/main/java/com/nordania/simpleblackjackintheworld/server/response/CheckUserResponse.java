/*
 * Holds the check-user reply as a mife object that wraps a response. The response carries a
 * result, a message and user profile fields. The reply hands itself to an ICheckUserListener.
 */
package com.nordania.simpleblackjackintheworld.server.response;

import com.nordania.simpleblackjackintheworld.server.listener.ICheckUserListener;

/**
 * Check user response
 */

public class CheckUserResponse extends BaseResponse {
    /**
     * Stays null unless filled from the reply. Callers reach the payload through
     * getMife().getResponse().
     */
    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * The cast throws ClassCastException if the stored listener is not an ICheckUserListener. An
     * unset listener causes a NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((ICheckUserListener) this.getBaseListener()).onSuccess(this);
    }

    /**
     * Field names follow the reply's snake_case keys, while the getters expose them in camelCase,
     * for example user_email through getUserEmail.
     */
    public class Response {
        private String result;
        private String message;
        private String user_email;
        private String first_name;
        private String last_name;
        private String user_img;
        private String device_uid;

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        public String getUserEmail() {
            return user_email;
        }

        public String getFirstName() {
            return first_name;
        }

        public String getLastName() {
            return last_name;
        }

        public String getUserImg() {
            return user_img;
        }

        public String getDeviceUid() {
            return device_uid;
        }
    }

    /**
     * A wrapper level only: the actual payload sits at mife.response.
     */
    public class Mife {
        private Response response;

        public Response getResponse() {
            return response;
        }
    }
}
