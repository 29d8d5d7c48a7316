/*
 * Parsed check-user reply, reached as getMife().getResponse(). The result and message sit beside
 * the user's email, names, image and device uid, all held as Strings.
 */
package com.evdeza.blackspade.server.response;

import com.evdeza.blackspade.server.listener.ICheckUserListener;

public class CheckUserResponse extends BaseResponse {

	/**
	 * getMife returns null until this field is assigned, so chained calls need that checked.
	 */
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

	/**
	 * No setters exist, so these private fields get values only through reflection and otherwise
	 * stay null.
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

	/**
	 * The stored listener must be an ICheckUserListener. A null listener throws
	 * NullPointerException, and any other listener type throws ClassCastException.
	 */
	@Override
	public void setResponseDataToListener() {
		((ICheckUserListener) getBaseListener()).onSuccess(this);
	}
}
