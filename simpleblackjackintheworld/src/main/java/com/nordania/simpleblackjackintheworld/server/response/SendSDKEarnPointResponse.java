/*
 * Holds the SDK earn-point reply: a mife object wrapping a result, a message, and the SDK name,
 * point and point type. The reply hands itself to an ISendSDKEarnPointListener.
 */
package com.nordania.simpleblackjackintheworld.server.response;

import com.nordania.simpleblackjackintheworld.server.listener.ISendSDKEarnPointListener;

/**
 * Send SDK Earn Point Response
 */

public class SendSDKEarnPointResponse extends BaseResponse {
    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * The cast requires the stored listener to be an ISendSDKEarnPointListener. A null listener
     * throws NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((ISendSDKEarnPointListener) this.getBaseListener()).onSuccess(this);
    }

    public class Response {
        private String result;
        private String message;
        /**
         * These uppercase field names must match the reply's keys exactly to be filled, and the
         * getters keep that spelling.
         */
        private String SDK_NAME;
        private String POINT;
        private String POINT_TYPE;

        public String getMessage() {
            return message;
        }

        public String getResult() {
            return result;
        }

        public String getSDK_NAME() {
            return SDK_NAME;
        }

        public String getPOINT() {
            return POINT;
        }

        public String getPOINT_TYPE() {
            return POINT_TYPE;
        }
    }

    /**
     * A wrapper level only: the payload sits at mife.response.
     */
    public class Mife {
        private SendSDKEarnPointResponse.Response response;

        public Response getResponse() {
            return response;
        }
    }
}
