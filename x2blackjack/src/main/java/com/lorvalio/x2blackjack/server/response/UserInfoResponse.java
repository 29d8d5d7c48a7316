/*
 * Parsed result of the user info call. The body nests as mife, then response, then the profile
 * fields. Only getters exist, so the values come from reflective JSON binding. After
 * setBaseListener has stored an IUserInfoListener, setResponseDataToListener passes this object to
 * its onSuccess.
 */
package com.lorvalio.x2blackjack.server.response;

import com.lorvalio.x2blackjack.server.listener.IUserInfoListener;

public class UserInfoResponse extends BaseResponse {

    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * The cast requires the stored listener to be an IUserInfoListener. A null listener throws
     * NullPointerException, and another type throws ClassCastException.
     */
    @Override
    public void setResponseDataToListener() {
        ((IUserInfoListener)getBaseListener()).onSuccess(this);
    }

    /**
     * Wrapper matching the mife key; its response field stays null if the body lacks a response
     * object.
     */
    public class Mife {
        private Response response;

        public Response getResponse() {
            return response;
        }
    }

    /**
     * The field names double as the JSON keys, so first_name feeds getFirstName and user_img feeds
     * getUserImg; absent keys leave the values null.
     */
    public class Response {
        private String result;
        private String message;
        private String user_email;
        private String last_name;
        private String first_name;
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

        public String getLastName() {
            return last_name;
        }

        public String getFirstName() {
            return first_name;
        }

        public String getUserImg() {
            return user_img;
        }

        public String getDeviceUid() {
            return device_uid;
        }
    }
}
