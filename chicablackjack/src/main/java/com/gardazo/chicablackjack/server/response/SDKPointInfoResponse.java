/*
 * Holds the SDK point info reply, nested as mife and then response with result, message and bt and
 * bm point values as strings, and passes itself to an ISDKPointInfoListener.
 */
package com.gardazo.chicablackjack.server.response;

import com.gardazo.chicablackjack.server.listener.ISDKPointInfoListener;

public class SDKPointInfoResponse extends BaseResponse {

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
		/**
		 * The point values are kept as strings and are not parsed into numbers here.
		 */
		private String bt_point;
		private String bm_point;
		
		public String getMessage(){
			return message;
		}
		
		public String getResult(){
			return result;
		}
		
		public String getBtPoint(){
			return bt_point;
		}
		
		public String getBmPoint(){
			return bm_point;
		}
	}

	@Override
	public void setResponseDataToListener() {
		// The attached listener must be an ISDKPointInfoListener, or the cast throws
		// ClassCastException.
		ISDKPointInfoListener listener = (ISDKPointInfoListener)getBaseListener();
		listener.onSuccess(this);
	}
}
