/*
 * Parsed result of the check-user call. The body nests as mife, then response, then the user
 * fields. Only getters exist, so the values come from reflective JSON binding. After
 * setBaseListener has stored an ICheckUserListener, setResponseDataToListener passes this object
 * to that listener's onSuccess.
 */
package com.lorvalio.x2blackjack.server.response;

import com.lorvalio.x2blackjack.server.listener.ICheckUserListener;

public class CheckUserResponse extends BaseResponse {

    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * The cast requires that the stored listener is an ICheckUserListener. A null listener throws
     * NullPointerException, and a listener of another type throws ClassCastException.
     */
    @Override
    public void setResponseDataToListener() {
        ((ICheckUserListener)getBaseListener()).onSuccess(this);
    }

    /**
     * Wrapper matching the mife key; its response field stays null if the body has no response
     * object.
     */
    public class Mife {
        private Response response;

        public Response getResponse() {
            return response;
        }
    }

    /**
     * Each field name doubles as its JSON key, so user_email feeds getUserEmail and device_uid
     * feeds getDeviceUid; keys missing from the body leave the value null.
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
}
