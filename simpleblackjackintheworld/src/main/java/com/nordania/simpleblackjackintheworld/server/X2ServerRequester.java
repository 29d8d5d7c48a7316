/*
 * Singleton client that turns request-parameter objects into HTTP calls through AsyncHttpClient
 * and hands parsed JSON responses back to listeners. Each public API method builds a param object
 * and calls httpRequest with POST, the default URL and a response class. httpRequest flattens the
 * param by reflection, first the if_id pair and then every field declared on the param's own
 * class, into either a GET query string or POST form params. On success the body is decoded as
 * UTF-8 and parsed by Gson into the response class, and the response object is given the listener
 * and told to deliver its data. Failures while building the request, on the network or while
 * parsing go to listener.onFailure. The Gson instance and the HTTP client are static and shared,
 * and getInstance creates them lazily.
 */
package com.nordania.simpleblackjackintheworld.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nordania.simpleblackjackintheworld.model.RegistrationInfo;
import com.nordania.simpleblackjackintheworld.server.listener.IBaseListener;
import com.nordania.simpleblackjackintheworld.server.request.BaseRequestParam;
import com.nordania.simpleblackjackintheworld.server.request.CheckUserParam;
import com.nordania.simpleblackjackintheworld.server.request.RegisterUserParam;
import com.nordania.simpleblackjackintheworld.server.request.SDKPointInfoParam;
import com.nordania.simpleblackjackintheworld.server.request.SendSDKEarnPointParam;
import com.nordania.simpleblackjackintheworld.server.request.UpdateGamePointParam;
import com.nordania.simpleblackjackintheworld.server.request.UserInfoParam;
import com.nordania.simpleblackjackintheworld.server.request.UserPointParam;
import com.nordania.simpleblackjackintheworld.server.response.BaseResponse;
import com.nordania.simpleblackjackintheworld.server.response.CheckUserResponse;
import com.nordania.simpleblackjackintheworld.server.response.RegisterUserResponse;
import com.nordania.simpleblackjackintheworld.server.response.SDKPointInfoResponse;
import com.nordania.simpleblackjackintheworld.server.response.SendSDKEarnPointResponse;
import com.nordania.simpleblackjackintheworld.server.response.UpdateGamePointResponse;
import com.nordania.simpleblackjackintheworld.server.response.UserInfoResponse;
import com.nordania.simpleblackjackintheworld.server.response.UserPointResponse;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.commons.io.IOUtils;
import org.apache.http.Header;

public class X2ServerRequester {

    private static final String TAG = "X2ServerRequester";
    private static final String ENCODE_UTF_8 = "UTF-8";

    public static final String SERVER_ROOT_URL = "";
    /**
     * Read once, when the class is initialised, from the system property x2.server.url; every
     * public request below is sent to this address.
     */
    public static final String SERVER_DEFAULT_URL = System.getProperty("x2.server.url", "");
    private static final String USER_AGENT_SECRET_KEY = "";

    /**
     * Shared by every request and created by getInstance; callers can only reach the instance
     * methods through getInstance, so both exist before any request runs.
     */
    private static AsyncHttpClient asyncHttpClient;
    private static Gson gson;

    /**
     * The holder class is initialised on its first access, and the JVM's class-init rules create
     * the instance exactly once without explicit locking.
     */
    private static final class X2ServerRequesterClassHolder { // initialization on demand holder
        private static final X2ServerRequester instance = new X2ServerRequester();
    }

    private X2ServerRequester() {

    }

    public static X2ServerRequester getInstance() {
        initGson();
        initAsyncHttpClient();
        return X2ServerRequesterClassHolder.instance;
    }

    private static void initGson() {
        if (gson == null) {
            // Transient fields of the response classes are skipped by Gson, so they are neither
            // filled from JSON nor written out.
            gson = new GsonBuilder().serializeNulls().excludeFieldsWithModifiers(Modifier.TRANSIENT).create();
        }
    }

    private static void initAsyncHttpClient() {
        if (asyncHttpClient == null) {
            asyncHttpClient = new AsyncHttpClient();
            asyncHttpClient.setUserAgent(USER_AGENT_SECRET_KEY);
        }
    }

    // 서버 요청
    private void httpRequest(String httpUrl, HTTP_METHOD httpMethod,
                             BaseRequestParam serverRequestParam, Class<?> serverResponse, IBaseListener baseListener) {

        // GET turns the param into a query string appended to the URL; any other method sends the
        // param as form params.
        if (HTTP_METHOD.GET == httpMethod) {

            String url = "";
            try {
                // The built string begins with if_id=... and has no leading '?', so httpUrl must
                // already end where the query begins.
                url = httpUrl + makeHttpGetMethodURL(serverRequestParam);
            } catch (IllegalArgumentException e) {
                // Reflection failures reach the listener as a message, and the method returns
                // before any HTTP call is made.
                baseListener.onFailure(TAG + ": " + e.getMessage());
                e.printStackTrace();
                return;
            } catch (IllegalAccessException e) {
                baseListener.onFailure(TAG + ": " + e.getMessage());
                e.printStackTrace();
                return;
            }

            requestAsyncHttpClientGetMethod(url, serverResponse, baseListener);

        } else {
            RequestParams requestParams = null;
            try {
                requestParams = makeHttpPostMethodParams(serverRequestParam);
            } catch (IllegalArgumentException e) {
                baseListener.onFailure(TAG + ": " + e.getMessage());
                e.printStackTrace();
                return;
            } catch (IllegalAccessException e) {
                baseListener.onFailure(TAG + ": " + e.getMessage());
                e.printStackTrace();
                return;
            }

            requestAsyncHttpClientPostMethod(httpUrl, requestParams, serverResponse, baseListener);
        }
    }

    /**
     * Joins the if_id pair with every field declared on the param's own class, in the order
     * getDeclaredFields returns them, which Java does not promise. For example, if_id 3 with email
     * "a" and sdk_id null gives "if_id=3&email=a&sdk_id=null", because string concatenation
     * renders null as the text null. Static fields declared on the class are included too.
     */
    private String makeHttpGetMethodURL(BaseRequestParam serverRequestParam)
            throws IllegalArgumentException, IllegalAccessException {

        String url = makeIfID(serverRequestParam);

        Field[] serverRequestParamFields = serverRequestParam.getClass().getDeclaredFields();
        for (Field field : serverRequestParamFields) {
            field.setAccessible(true);
            url += "&" + field.getName() + "=" + field.get(serverRequestParam);
        }

        return url;
    }

    private void requestAsyncHttpClientGetMethod(String httpUrl, final Class<?> response,
                                                 final IBaseListener baseListener) {
        asyncHttpClient.get(httpUrl, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseJsonString = IOUtils.toString(responseBody, ENCODE_UTF_8);
                    // The response class must be a BaseResponse subtype; a ClassCastException is
                    // not caught here.
                    BaseResponse baseResponse = (BaseResponse) gson.fromJson(responseJsonString, response);
                    // An empty body parses to null: the listener hears of it as a failure.
                    if (baseResponse == null) {
                        baseListener.onFailure(TAG + ": empty response");
                        return;
                    }
                    // The listener must be attached before setResponseDataToListener, because that
                    // call delivers the parsed data to it.
                    baseResponse.setBaseListener(baseListener);
                    baseResponse.setResponseDataToListener();
                } catch (IOException | JsonParseException e) {
                    baseListener.onFailure(TAG + ": " +e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                baseListener.onFailure(TAG + "requestAsyncHttpClientGetMethod Request Failed "
                        + " statusCode: " + statusCode + " Error " + error.getMessage());
            }
        });
    }

    private String makeIfID(BaseRequestParam serverRequestParam) {
        // Reflection supplies only the field's name; the value comes from getIf_id. getSuperclass
        // is the direct superclass, so the param class must extend the class that declares if_id
        // directly.
        Field ifIdField = serverRequestParam.getClass().getSuperclass().getDeclaredFields()[0]; // private int if_id; 위치가 변하면 안됨
        ifIdField.setAccessible(true);

        return ifIdField.getName() + "=" + serverRequestParam.getIf_id(); // if_id=00 return
    }

    private RequestParams makeHttpPostMethodParams(BaseRequestParam serverRequestParam)
            throws IllegalArgumentException, IllegalAccessException {

        RequestParams requestParams = new RequestParams();

        Field ifIdField = serverRequestParam.getClass().getSuperclass().getDeclaredFields()[0]; // private int if_id; 위치가 변하면 안됨
        ifIdField.setAccessible(true);

        // if_id is added first as an int, and then each declared field of the param class is added
        // under its own name with its current value.
        requestParams.put(ifIdField.getName(), serverRequestParam.getIf_id());

        Field[] serverRequestParamFields = serverRequestParam.getClass().getDeclaredFields();
        for (Field field : serverRequestParamFields) {
            field.setAccessible(true);
            requestParams.put(field.getName(), field.get(serverRequestParam));
        }

        return requestParams;
    }

    private void requestAsyncHttpClientPostMethod(String httpUrl, RequestParams requestParams,
                                                  final Class<?> response, final IBaseListener baseListener) {
        // Uses the subclass below, which reports asynchronous mode, in place of the plain handler
        // used for GET.
        asyncHttpClient.post(httpUrl, requestParams, new AlwaysAsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseJsonString = IOUtils.toString(responseBody, ENCODE_UTF_8);
                    BaseResponse baseResponse = (BaseResponse) gson.fromJson(responseJsonString, response);
                    // An empty body parses to null: the listener hears of it as a failure.
                    if (baseResponse == null) {
                        baseListener.onFailure(TAG + ": empty response");
                        return;
                    }
                    baseResponse.setBaseListener(baseListener);
                    baseResponse.setResponseDataToListener();
                } catch (IOException | JsonParseException e) {
                    baseListener.onFailure(TAG + ": " +e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                baseListener.onFailure(TAG + "requestAsyncHttpClientGetMethod Request Failed "
                        + " statusCode: " + statusCode + " Error " + error.getMessage());
            }
        });
    }

    private enum HTTP_METHOD {
        GET, POST
    }

    /**
     * Every public call below posts to SERVER_DEFAULT_URL; they differ only in the param object
     * sent and the response class that Gson fills.
     */
    public void checkUser(String serialNo, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST,
                new CheckUserParam(serialNo), CheckUserResponse.class, iBaseListener);
    }

    public void registrationUser(RegistrationInfo registrationInfo, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new RegisterUserParam(registrationInfo),
                RegisterUserResponse.class, iBaseListener);
    }

    public void getUserInfo(String email, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UserInfoParam(email),
                UserInfoResponse.class, iBaseListener);
    }

    public void getUserPoint(String email, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UserPointParam(email),
                UserPointResponse.class, iBaseListener);
    }

    public void getSDKPointInfo(String sdk_id, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new SDKPointInfoParam(sdk_id),
                SDKPointInfoResponse.class, iBaseListener);
    }

    public void sendSdkEarnPoint(String email, String sdk_id, String bm_point,
                                 String bt_point, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new SendSDKEarnPointParam(email,
                        sdk_id, bm_point, bt_point), SendSDKEarnPointResponse.class, iBaseListener);
    }

    /**
     * arithmeticOperation is passed through unchanged as a string field of the param, next to the
     * two point strings.
     */
    public void updateGamePoint(String email, String arithmeticOperation, String bm_point, String bt_point,
                                IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UpdateGamePointParam(email,
                        arithmeticOperation, bm_point, bt_point), UpdateGamePointResponse.class, iBaseListener);
    }

    /**
     * Returning false from getUseSynchronousMode tells the library not to run callbacks
     * synchronously on the request thread. This abstract class is an inner class, so each handler
     * instance holds a reference to the requester.
     */
    public abstract class AlwaysAsyncHttpResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public boolean getUseSynchronousMode() {
            return false;
        }
    }
}
