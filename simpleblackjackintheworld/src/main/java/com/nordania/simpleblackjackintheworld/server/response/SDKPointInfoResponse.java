/*
 * Holds the SDK point info reply: a mife object wrapping a result, a message and bt_point and
 * bm_point values kept as strings. The reply hands itself to an ISDKPointInfoListener.
 */
package com.nordania.simpleblackjackintheworld.server.response;

import com.nordania.simpleblackjackintheworld.server.listener.ISDKPointInfoListener;

/**
 * SDK Point Info Response
 */

public class SDKPointInfoResponse extends BaseResponse {
    private Mife mife;

    public Mife getMife() {
        return mife;
    }

    /**
     * The cast requires the stored listener to be an ISDKPointInfoListener. A null listener throws
     * NullPointerException.
     */
    @Override
    public void setResponseDataToListener() {
        ((ISDKPointInfoListener) this.getBaseListener()).onSuccess(this);
    }

    /**
     * The point values stay strings, so any arithmetic needs parsing by the caller.
     */
    public class Response {
        private String result;
        private String message;
        private String bt_point;
        private String bm_point;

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
