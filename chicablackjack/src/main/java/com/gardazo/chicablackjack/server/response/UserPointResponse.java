/*
 * Holds the user point reply, nested as mife and then response with result, message and a bt point
 * string, and hands itself to an IUserPointListener.
 */
package com.gardazo.chicablackjack.server.response;

import com.gardazo.chicablackjack.server.listener.IUserPointListener;

public class UserPointResponse extends BaseResponse {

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
	
	public class Response {
		private String result;
		private String message;
		private String bt_point;
		
		public String getResult(){
			return result;
		}
		
		public String getMessage(){
			return message;
		}
		
		/**
		 * Returns the bt_point field under the getter name getUserBTPoint.
		 */
		public String getUserBTPoint(){
			return bt_point;
		}
	}

	@Override
	public void setResponseDataToListener() {
		// The attached listener must be an IUserPointListener, or the cast throws
		// ClassCastException; a null listener fails on onSuccess.
		IUserPointListener listener = (IUserPointListener)getBaseListener();
		listener.onSuccess(this);
	}
}
