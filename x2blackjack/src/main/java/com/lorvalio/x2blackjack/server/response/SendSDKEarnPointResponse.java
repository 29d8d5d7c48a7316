/*
 * Parsed result of reporting earned SDK points, nested as mife, then response, then the outcome
 * fields. setResponseDataToListener passes this object to the stored ISendSDKEarnPointListener.
 */
package com.lorvalio.x2blackjack.server.response;

import com.lorvalio.x2blackjack.server.listener.ISendSDKEarnPointListener;

public class SendSDKEarnPointResponse extends BaseResponse {

    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * Requires a stored ISendSDKEarnPointListener; another type throws ClassCastException, and
     * null throws NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((ISendSDKEarnPointListener) getBaseListener()).onSuccess(this);
    }

    public class Mife {
        private Response response;

        public Response getResponse() {
            return response;
        }
    }

    /**
     * The field names also act as the JSON keys, so the upper-case SDK_NAME, POINT and POINT_TYPE
     * only match keys spelled that exact way; renaming them would leave them null.
     */
    public class Response {
        private String result;
        private String message;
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
}
