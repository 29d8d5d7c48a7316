/*
 * Parsed registration reply that carries only a result and a message, reached as
 * getMife().getResponse().
 */
package com.evdeza.blackspade.server.response;

import com.evdeza.blackspade.server.listener.IRegisterUserListener;

public class RegisterUserResponse extends BaseResponse {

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

		public String getResult() {
			return result;
		}

		public String getMessage() {
			return message;
		}

	}

	/**
	 * setBaseListener must have been given an IRegisterUserListener first, or the cast fails or
	 * the call throws NullPointerException.
	 */
	@Override
	public void setResponseDataToListener() {
		((IRegisterUserListener) getBaseListener()).onSuccess(this);
	}
}
