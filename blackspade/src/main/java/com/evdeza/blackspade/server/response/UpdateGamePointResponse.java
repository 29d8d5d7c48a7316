/*
 * Parsed game point update reply, reached as getMife().getResponse(), with only a result and a
 * message.
 */
package com.evdeza.blackspade.server.response;

import com.evdeza.blackspade.server.listener.IUpdateGamePointListener;

public class UpdateGamePointResponse extends BaseResponse {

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

		public String getMessage() {
			return message;
		}

		public String getResult() {
			return result;
		}
	}

	/**
	 * The stored listener must be an IUpdateGamePointListener. Otherwise the cast throws
	 * ClassCastException, or NullPointerException if none was set.
	 */
	@Override
	public void setResponseDataToListener() {
		((IUpdateGamePointListener) getBaseListener()).onSuccess(this);
	}
}
