/*
 * Holds the game point update reply, reached as mife and then response with result and message
 * strings, and delivers itself to an IUpdateGamePointListener.
 */
package com.gardazo.chicablackjack.server.response;

import com.gardazo.chicablackjack.server.listener.IUpdateGamePointListener;

public class UpdateGamePointResponse extends BaseResponse {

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
		
		public String getResult(){
			return result;
		}
		
		public String getMessage(){
			return message;
		}
	}

	@Override
	public void setResponseDataToListener() {
		// The attached listener must be an IUpdateGamePointListener, or the cast throws
		// ClassCastException; a null listener fails on onSuccess.
		IUpdateGamePointListener listener = (IUpdateGamePointListener)getBaseListener();
		listener.onSuccess(this);
	}

}
