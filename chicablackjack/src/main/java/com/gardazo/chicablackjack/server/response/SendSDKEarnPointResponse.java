/*
 * Holds the earn point reply, nested as mife and then response with result and message plus the
 * upper-case SDK_NAME, POINT and POINT_TYPE strings, and gives itself to an
 * ISendSDKEarnPointListener.
 */
package com.gardazo.chicablackjack.server.response;

import com.gardazo.chicablackjack.server.listener.ISendSDKEarnPointListener;

public class SendSDKEarnPointResponse extends BaseResponse {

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
		 * The getters below keep the same upper-case spelling as these fields.
		 */
		private String SDK_NAME;
		private String POINT;
		private String POINT_TYPE;
		
		public String getMessage(){
			return message;
		}
		
		public String getResult(){
			return result;
		}
		
		public String getSDK_NAME(){
			return SDK_NAME;
		}
		
		public String getPOINT(){
			return POINT;
		}
		
		public String getPOINT_TYPE(){
			return POINT_TYPE;
		}
	}

	@Override
	public void setResponseDataToListener() {
		// The attached listener must be an ISendSDKEarnPointListener, or the cast throws
		// ClassCastException; with no listener set, onSuccess throws NullPointerException.
		ISendSDKEarnPointListener listener = (ISendSDKEarnPointListener)getBaseListener();
		listener.onSuccess(this);
	}
}
