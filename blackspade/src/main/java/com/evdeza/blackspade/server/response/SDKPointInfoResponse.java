/*
 * Parsed SDK point-info reply, reached as getMife().getResponse(). The bt and bm point values come
 * back as Strings, so any arithmetic needs parsing by the caller.
 */
package com.evdeza.blackspade.server.response;

import com.evdeza.blackspade.server.listener.ISDKPointInfoListener;

public class SDKPointInfoResponse extends BaseResponse {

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
		private String bt_point;
		private String bm_point;
		private String result;

		public String getMessage() {
			return message;
		}

		public String getResult() {
			return result;
		}

		public String getBtPoint() {
			return bt_point;
		}

		public String getBmPoint() {
			return bm_point;
		}
	}

	/**
	 * The cast requires an ISDKPointInfoListener to be stored. A null listener throws
	 * NullPointerException.
	 */
	@Override
	public void setResponseDataToListener() {
		((ISDKPointInfoListener) getBaseListener()).onSuccess(this);
	}
}
