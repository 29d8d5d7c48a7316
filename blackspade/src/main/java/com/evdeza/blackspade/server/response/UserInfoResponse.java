/*
 * Parsed user-info reply, reached as getMife().getResponse(). It has the same user fields as
 * CheckUserResponse, but it is a separate type with its own listener.
 */
package com.evdeza.blackspade.server.response;

import com.evdeza.blackspade.server.listener.IUserInfoListener;

public class UserInfoResponse extends BaseResponse {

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
	 * No setters exist, so these private fields are filled only through reflection and remain null
	 * for any value not supplied.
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

	/**
	 * An IUserInfoListener must be stored first. A null listener throws NullPointerException, and
	 * a different listener type throws ClassCastException.
	 */
	@Override
	public void setResponseDataToListener() {
		((IUserInfoListener) getBaseListener()).onSuccess(this);
	}
}
