/*
 * Parsed result of the SDK point info call, nested as mife, then response, then the result, the
 * message and two point values. setResponseDataToListener passes this object to the stored
 * ISDKPointInfoListener.
 */
package com.lorvalio.x2blackjack.server.response;

import com.lorvalio.x2blackjack.server.listener.ISDKPointInfoListener;

public class SDKPointInfoResponse extends BaseResponse {

    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * Throws ClassCastException if the stored listener is not an ISDKPointInfoListener, or
     * NullPointerException if none was set.
     */
    @Override
    public void setResponseDataToListener() {
        ((ISDKPointInfoListener)getBaseListener()).onSuccess(this);
    }

    public class Mife {
        private Response response;

        public Response getResponse() {
            return response;
        }
    }

    /**
     * The point values are kept as the raw strings from the keys bt_point and bm_point and are not
     * converted to numbers here.
     */
    public class Response {

        private String result;
        private String bt_point;
        private String bm_point;
        private String message;

        public String getMessage() {
            return message;
        }

        public String getResult() {
            return result;
        }

        public String getBtPoint() {
            return bt_point;
        }

        public String getBmPoint() {
            return bm_point;
        }
    }
}
