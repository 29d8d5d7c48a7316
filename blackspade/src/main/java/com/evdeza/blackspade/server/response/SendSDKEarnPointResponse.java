/*
 * Parsed reply to an SDK earn-point send, reached as getMife().getResponse(). Besides result and
 * message it holds an SDK name, a point value and a point type.
 */
package com.evdeza.blackspade.server.response;

import com.evdeza.blackspade.server.listener.ISendSDKEarnPointListener;

public class SendSDKEarnPointResponse extends BaseResponse {

	private Mife mife;

	public Mife getMife() {
		return mife;
	}

	public class Mife {
		private Response response;

		public Response getResponse() {
			return response;
		}

	}

	public class Response {
		private String message;
		private String result;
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

		/**
		 * POINT is a String, so numeric use needs parsing, which throws NumberFormatException on
		 * non-numeric text.
		 */
		public String getPOINT() {
			return POINT;
		}

		public String getPOINT_TYPE() {
			return POINT_TYPE;
		}

	}

	/**
	 * This cast works only when the stored listener is an ISendSDKEarnPointListener. A null
	 * listener throws NullPointerException.
	 */
	@Override
	public void setResponseDataToListener() {
		((ISendSDKEarnPointListener) getBaseListener()).onSuccess(this);
	}
}
