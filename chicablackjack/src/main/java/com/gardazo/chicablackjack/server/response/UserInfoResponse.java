/*
 * Holds the user info reply, nested as mife and then response with result, message and the user's
 * email, names, image and device id as strings, and hands itself to an IUserInfoListener.
 */
package com.gardazo.chicablackjack.server.response;

import com.gardazo.chicablackjack.server.listener.IUserInfoListener;

public class UserInfoResponse extends BaseResponse {

	private Mife mife;
	
	public Mife getMife() {
		return mife;
	}
	
	public class Mife {
		private Response response;
		
		public Response getResponse(){
			return response;
		}
	}
	
	/**
	 * Non-static inner class, so each instance belongs to an enclosing UserInfoResponse; its
	 * fields match those of the user check reply.
	 */
	public class Response {
		private String result;
		private String message;
		private String user_email;
		private String first_name;
		private String last_name;
		private String user_img;
		private String device_uid;
		
		public String getResult(){
			return result;
		}
		
		public String getMessage(){
			return message;
		}
		
		public String getUserEmail(){
			return user_email;
		}
		
		public String getLastName(){
			return last_name;
		}
		
		public String getFirstName(){
			return first_name;
		}
		
		public String getUserImg(){
			return user_img;
		}
		
		public String getDeviceUid(){
			return device_uid;
		}
	}

	@Override
	public void setResponseDataToListener() {
		// The attached listener must be an IUserInfoListener, or the cast throws
		// ClassCastException; with no listener set, onSuccess throws NullPointerException.
		IUserInfoListener listener = (IUserInfoListener)getBaseListener();
		listener.onSuccess(this);
	}
}
