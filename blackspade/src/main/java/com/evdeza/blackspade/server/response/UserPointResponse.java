/*
 * Parsed user-point reply, reached as getMife().getResponse(). Besides result and message it
 * carries only the bt point, not a bm point.
 */
package com.evdeza.blackspade.server.response;

import com.evdeza.blackspade.server.listener.IUserPointListener;

public class UserPointResponse extends BaseResponse {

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
		private String result;
		private String message;
		private String bt_point;

		public String getResult() {
			return result;
		}

		public String getMessage() {
			return message;
		}

		/**
		 * The value is a String, so the caller must parse it for any arithmetic.
		 */
		public String getUserBTPoint() {
			return bt_point;
		}
	}

	/**
	 * The cast requires an IUserPointListener to be stored. Otherwise it throws
	 * ClassCastException, or NullPointerException if none was set.
	 */
	@Override
	public void setResponseDataToListener() {
		((IUserPointListener) getBaseListener()).onSuccess(this);
	}
}
