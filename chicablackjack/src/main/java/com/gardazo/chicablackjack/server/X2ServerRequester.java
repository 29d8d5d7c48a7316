/*
 * Sends the game's server calls over HTTP and turns each JSON reply into a callback. Every public
 * API method wraps its arguments in a BaseRequestParam subclass and hands it, with the expected
 * BaseResponse class, to httpRequest, which reads the parameter object's fields by reflection into
 * a query string or POST parameters. A shared AsyncHttpClient sends the request. On success Gson
 * maps the UTF-8 body onto the response class, which is given the IBaseListener and forwards its
 * data. Reflection, transport and parse errors all go to the listener's onFailure. getInstance
 * creates the static client and Gson before returning the single instance.
 */
package com.gardazo.chicablackjack.server;

import com.gardazo.chicablackjack.model.RegistrationInfo;
import com.gardazo.chicablackjack.server.listener.IBaseListener;
import com.gardazo.chicablackjack.server.request.BaseRequestParam;
import com.gardazo.chicablackjack.server.request.CheckUserParam;
import com.gardazo.chicablackjack.server.request.RegisterUserParam;
import com.gardazo.chicablackjack.server.request.SDKPointInfoParam;
import com.gardazo.chicablackjack.server.request.SendSDKEarnPointParam;
import com.gardazo.chicablackjack.server.request.UpdateGamePointParam;
import com.gardazo.chicablackjack.server.request.UserInfoParam;
import com.gardazo.chicablackjack.server.request.UserPointParam;
import com.gardazo.chicablackjack.server.response.BaseResponse;
import com.gardazo.chicablackjack.server.response.CheckUserResponse;
import com.gardazo.chicablackjack.server.response.RegisterUserResponse;
import com.gardazo.chicablackjack.server.response.SDKPointInfoResponse;
import com.gardazo.chicablackjack.server.response.SendSDKEarnPointResponse;
import com.gardazo.chicablackjack.server.response.UpdateGamePointResponse;
import com.gardazo.chicablackjack.server.response.UserInfoResponse;
import com.gardazo.chicablackjack.server.response.UserPointResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.commons.io.IOUtils;
import org.apache.http.Header;

public class X2ServerRequester {
	private static final String TAG = X2ServerRequester.class.getSimpleName();

	/**
	 * 블랙잭 서버 도메인
	 */
	public static final String SERVER_ROOT_URL = System.getProperty("x2.server.url", "");
	/**
	 * Every public API method sends to this one URL, so calls differ only in their parameters,
	 * including the if_id value each request carries.
	 */
	public static final String SERVER_DEFAULT_URL = SERVER_ROOT_URL + "";

	private static final String ENCODE_UTF_8 = "UTF-8";
	private static final String USER_AGENT_SECRET_KEY = "";

	/**
	 * Shared by all requests and created lazily in getInstance; the request methods use these
	 * statics directly.
	 */
	private static AsyncHttpClient asyncHttpClient;
	private static Gson gson;

	private X2ServerRequester() {

	}

	/**
	 * Request methods are instance methods, so reaching them through this call makes sure gson and
	 * asyncHttpClient exist before the first send. The instance itself comes from the holder
	 * class, built once on first access.
	 */
	public static X2ServerRequester getInstance() {
		initGson();
		initAsyncHttpClient();
		return X2ServerRequesterClassHolder.instance;
	}

	private static void initGson() {
		if (gson == null) {
			// Transient fields are left out when JSON is mapped onto the response classes.
			gson = new GsonBuilder().serializeNulls().excludeFieldsWithModifiers(Modifier.TRANSIENT).create();
		}
	}

	private static void initAsyncHttpClient() {
		if (asyncHttpClient == null) {
			asyncHttpClient = new AsyncHttpClient();
			asyncHttpClient.setUserAgent(USER_AGENT_SECRET_KEY);
		}
	}

	/**
	 * httpRequest 할 수 있는 method
	 */
	private void httpRequest(String httpUrl, HTTP_METHOD httpMethod, BaseRequestParam serverRequestParam, @SuppressWarnings("rawtypes") Class serverResponse,
			IBaseListener baseListener) {
		// In both branches a reflection error is reported through onFailure and the method
		// returns, so no request is sent.
		if (HTTP_METHOD.GET == httpMethod) {
			try {
				// makeHttpGetMethodURL's result is appended as is. For a parameter object
				// declaring only email = a@b, it is "<if_id field name>=<getIf_id()>&email=a@b".
				httpUrl += makeHttpGetMethodURL(serverRequestParam);
			} catch (IllegalArgumentException e) {
				baseListener.onFailure("X2ServerRequester: " + e.getMessage());
				e.printStackTrace();
				return;
			} catch (IllegalAccessException e) {
				baseListener.onFailure("X2ServerRequester: " + e.getMessage());
				e.printStackTrace();
				return;
			}
			requestAsyncHttpClientGetMethod(httpUrl, serverResponse, baseListener);

		} else {
			RequestParams requestParams;
			try {
				requestParams = makeHttpPostMethodParams(serverRequestParam);
			} catch (IllegalArgumentException e) {
				baseListener.onFailure("X2ServerRequester: " + e.getMessage());
				e.printStackTrace();
				return;
			} catch (IllegalAccessException e) {
				baseListener.onFailure("X2ServerRequester: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			requestAsyncHttpClientPostMethod(httpUrl, requestParams, serverResponse, baseListener);
		}
	}

	/**
	 * ifId + params
	 */
	private String makeHttpGetMethodURL(BaseRequestParam serverRequestParam) throws IllegalArgumentException, IllegalAccessException {
		String url = makeIfID(serverRequestParam);
		// getDeclaredFields returns only the concrete class's own fields, in no guaranteed order,
		// so inherited fields other than the one makeIfID adds are not sent. A null field becomes
		// the text null.
		Field[] serverRequestParamFields = serverRequestParam.getClass().getDeclaredFields();
		for (Field field : serverRequestParamFields) {
			field.setAccessible(true);
			url = url + "&" + field.getName() + "=" + field.get(serverRequestParam);
		}
		return url;
	}

	/**
	 * http getMethod
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void requestAsyncHttpClientGetMethod(String httpUrl, final Class response, final IBaseListener baseListener) {
		asyncHttpClient.get(httpUrl, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// A body that fails to decode or parse lands in the catch below and is
					// reported as a failure instead of reaching the response object.
					String responseJsonString = IOUtils.toString(responseBody, ENCODE_UTF_8);
					BaseResponse baseResponse = (BaseResponse) gson.fromJson(responseJsonString, response);

					// An empty body parses to null: the listener hears of it as a failure.
					if (baseResponse == null) {
						baseListener.onFailure("X2ServerRequester: empty response");
						return;
					}
					// The listener must be attached before setResponseDataToListener, which is
					// what passes the parsed data on to it.
					baseResponse.setBaseListener(baseListener);
					baseResponse.setResponseDataToListener();
				} catch (IOException | JsonParseException e) {
					baseListener.onFailure("X2ServerRequester: " + e.getMessage());
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Covers transport errors and non-2xx replies; no body parsing is tried.
				baseListener.onFailure("X2ServerRequester" + "requestAsyncHttpClientGetMethod Request Failed " + " statusCode: " + statusCode + " Error " + error.getMessage());
			}
		});
	}

	/**
	 * IF ID
	 */
	private String makeIfID(BaseRequestParam serverRequestParam) {
		// Takes the first field declared by the parameter class's direct superclass and uses only
		// its name as the key; the value comes from getIf_id. This relies on the if_id field being
		// declared first there.
		Field ifIdField = serverRequestParam.getClass().getSuperclass().getDeclaredFields()[0];
		ifIdField.setAccessible(true);
		return ifIdField.getName() + "=" + serverRequestParam.getIf_id();
	}

	/**
	 * set post params
	 */
	private RequestParams makeHttpPostMethodParams(BaseRequestParam serverRequestParam) throws IllegalArgumentException, IllegalAccessException {
		RequestParams requestParams = new RequestParams();

		// Same key lookup as makeIfID, so the if_id entry is put before the subclass's own fields.
		Field ifIdField = serverRequestParam.getClass().getSuperclass().getDeclaredFields()[0];
		ifIdField.setAccessible(true);
		requestParams.put(ifIdField.getName(), serverRequestParam.getIf_id());
		Field[] serverRequestParamFields = serverRequestParam.getClass().getDeclaredFields();
		for (Field field : serverRequestParamFields) {
			field.setAccessible(true);
			requestParams.put(field.getName(), field.get(serverRequestParam));
		}
		return requestParams;
	}

	/**
	 * request post method
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void requestAsyncHttpClientPostMethod(String httpUrl, RequestParams requestParams, final Class response, final IBaseListener baseListener) {
		// Unlike the GET path, this uses AlwaysAsyncHttpResponseHandler, so the callbacks below
		// run in the library's asynchronous mode; their handling of the body matches the GET
		// handler.
		asyncHttpClient.post(httpUrl, requestParams, new AlwaysAsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					String responseJsonString = IOUtils.toString(responseBody, ENCODE_UTF_8);
					BaseResponse baseResponse = (BaseResponse) gson.fromJson(responseJsonString, response);

					// An empty body parses to null: the listener hears of it as a failure.
					if (baseResponse == null) {
						baseListener.onFailure("X2ServerRequester: empty response");
						return;
					}
					baseResponse.setBaseListener(baseListener);
					baseResponse.setResponseDataToListener();
				} catch (IOException | JsonParseException e) {
					baseListener.onFailure("X2ServerRequester: " + e.getMessage());
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				baseListener.onFailure("X2ServerRequester" + "requestAsyncHttpClientGetMethod Request Failed " + " statusCode: " + statusCode + " Error " + error.getMessage());
			}
		});
	}

	/**
	 * 항상 비동기 모드(getUseSynchronousMode = false)로 onSuccess, onFailure를 처리하도록 하는 핸들러
	 */
	public abstract class AlwaysAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
		/**
		 * Overriding the getter, rather than calling the setter, keeps the answer false whatever
		 * the library's setter has stored for this handler.
		 */
		@Override
		public boolean getUseSynchronousMode() {
			return false;
		}
	}

	/**
	 * 서버 리퀘스트 HTTP GET 혹은 POST 선택 용도
	 */
	private static enum HTTP_METHOD {
		/**
		 * Only httpRequest reads this, and each public API method below passes POST.
		 */
		GET, POST
	}

	/**
	 * Holder class: the JVM initialises it on first use inside getInstance, so the instance is
	 * created once and only when needed.
	 */
	private static final class X2ServerRequesterClassHolder {
		private static final X2ServerRequester instance = new X2ServerRequester();
	}

	// userApi 관련 API

	/**
	 * 중복확인을 위해 시리얼 번호를 서버에 전송
	 * 
	 * @param serialNo
	 * @param iBaseListener
	 */
	public void checkUser(String serialNo, IBaseListener iBaseListener) {
		// Each public method below pairs a parameter class with the response class Gson should
		// parse into; that response class decides what the listener receives.
		httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new CheckUserParam(serialNo), CheckUserResponse.class, iBaseListener);
	}

	/**
	 * 회원가입을 위해 registrationInfo를 서버에 전송
	 * 
	 * @param registrationInfo
	 * @param iBaseListener
	 */
	public void registrationUser(RegistrationInfo registrationInfo, IBaseListener iBaseListener) {
		httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new RegisterUserParam(registrationInfo), RegisterUserResponse.class, iBaseListener);
	}

	/**
	 * 유저 정보를 가져오기 위해 email을 서버에 전송
	 * 
	 * @param email
	 * @param iBaseListener
	 */
	public void getUserInfo(String email, IBaseListener iBaseListener) {
		httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UserInfoParam(email), UserInfoResponse.class, iBaseListener);
	}

	/**
	 * 유저's 포인트를 가져오기 위해 email을 서버에 전송
	 * 
	 * @param email
	 * @param iBaseListener
	 */
	public void getUserPoint(String email, IBaseListener iBaseListener) {
		httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UserPointParam(email), UserPointResponse.class, iBaseListener);
	}

	// gameApi 관련 API

	/**
	 * SDK 게임에 대한 포인트 정보를 서버에서 가져옴
	 * 
	 * @param sdk_id
	 * @param iBaseListener
	 */
	public void getSDKPointInfo(String sdk_id, IBaseListener iBaseListener) {
		httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new SDKPointInfoParam(sdk_id), SDKPointInfoResponse.class, iBaseListener);
	}

	/**
	 * SDK 게임에서 획득한 포인트를 서버에 전송
	 * 
	 * @param email
	 * @param sdk_id
	 * @param bm_point
	 * @param bt_point
	 * @param iBaseListener
	 */
	public void sendSdkEarnPoint(String email, String sdk_id, String bm_point, String bt_point, IBaseListener iBaseListener) {
		// The point amounts travel as the strings given; nothing here checks that they are
		// numbers.
		httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new SendSDKEarnPointParam(email, sdk_id, bm_point, bt_point), SendSDKEarnPointResponse.class, iBaseListener);
	}

	/**
	 * 게임 포인트 변동을 서버에 업데이트
	 * 
	 * @param email
	 * @param arithmeticOperation
	 * @param bm_point
	 * @param bt_point
	 * @param iBaseListener
	 */
	public void updateGamePoint(String email, String arithmeticOperation, String bm_point, String bt_point, IBaseListener iBaseListener) {
		// arithmeticOperation is sent as given; this class does not interpret it.
		httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UpdateGamePointParam(email, arithmeticOperation, bm_point, bt_point), UpdateGamePointResponse.class, iBaseListener);
	}
}
