/*
 * Holds the user check reply, nested as mife and then response, with result, message and the
 * user's email, names, image and device id as strings, and hands itself to an ICheckUserListener.
 */
package com.gardazo.chicablackjack.server.response;

import com.gardazo.chicablackjack.server.listener.ICheckUserListener;

public class CheckUserResponse extends BaseResponse {
	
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
	 * Non-static inner class, so each instance belongs to an enclosing CheckUserResponse.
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
		
		public String getFirstName(){
			return first_name;
		}
		
		public String getLastName(){
			return last_name;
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
		// The attached listener must be an ICheckUserListener, or the cast throws
		// ClassCastException; with no listener set, onSuccess throws NullPointerException.
		ICheckUserListener listener = (ICheckUserListener)getBaseListener();
		listener.onSuccess(this);
	}
}
