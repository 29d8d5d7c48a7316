/*
 * Sends the app's server calls over HTTP and turns the JSON replies into response objects that
 * notify a listener. Each public method wraps its arguments in a request param object and calls
 * httpRequest. That method builds either a query string or POST form params by reflection over the
 * object's fields, then issues the call through one shared AsyncHttpClient. On success the body is
 * decoded as UTF-8 and parsed with a shared Gson into the given response class, and that response
 * passes its data on to the listener. Parse errors, empty bodies, reflection errors and HTTP
 * failures all go to the listener's onFailure instead.
 */
package com.lorvalio.x2blackjack.server;

import com.lorvalio.x2blackjack.model.RegistrationInfo;
import com.lorvalio.x2blackjack.server.listener.IBaseListener;
import com.lorvalio.x2blackjack.server.request.BaseRequestParam;
import com.lorvalio.x2blackjack.server.request.CheckUserParam;
import com.lorvalio.x2blackjack.server.request.RegisterUserParam;
import com.lorvalio.x2blackjack.server.request.SDKPointInfoParam;
import com.lorvalio.x2blackjack.server.request.SendSDKEarnPointParam;
import com.lorvalio.x2blackjack.server.request.UpdateGamePointParam;
import com.lorvalio.x2blackjack.server.request.UserInfoParam;
import com.lorvalio.x2blackjack.server.request.UserPointParam;
import com.lorvalio.x2blackjack.server.response.BaseResponse;
import com.lorvalio.x2blackjack.server.response.CheckUserResponse;
import com.lorvalio.x2blackjack.server.response.RegisterUserResponse;
import com.lorvalio.x2blackjack.server.response.SDKPointInfoResponse;
import com.lorvalio.x2blackjack.server.response.SendSDKEarnPointResponse;
import com.lorvalio.x2blackjack.server.response.UpdateGamePointResponse;
import com.lorvalio.x2blackjack.server.response.UserInfoResponse;
import com.lorvalio.x2blackjack.server.response.UserPointResponse;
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

    private static final String TAG = "X2ServerRequester";

    /**
     * Read once from the x2.server.url system property when the class loads; every public call
     * below posts to this URL.
     */
    public static final String SERVER_ROOT_URL = System.getProperty("x2.server.url", "");
    public static final String SERVER_DEFAULT_URL = "";

    private static final String USER_AGENT_SECRET_KEY = "";
    private static final String ENCODE_UTF_8 = "UTF-8";

    /**
     * Both are static and shared by all calls. They are created lazily by getInstance, the only
     * way to reach an instance, so they exist before any request method runs.
     */
    private static AsyncHttpClient asyncHttpClient;
    private static Gson gson;

    private X2ServerRequester() {}

    public static X2ServerRequester getInstance() {
        initGson();
        initAsyncHttpClient();

        // The JVM initializes the holder class only on first access, so a single requester is
        // created lazily and then shared.
        return X2ServerRequesterClassHolder.instance;
    }

    private static final class X2ServerRequesterClassHolder {
        private static final X2ServerRequester instance = new X2ServerRequester();
    }

    private static void initGson() {
        if (gson == null) {
            // Keeps null fields in serialized output and leaves out transient fields; the same
            // instance parses every reply.
            gson = new GsonBuilder().serializeNulls().excludeFieldsWithModifiers(Modifier.TRANSIENT).create();
        }
    }

    private static void initAsyncHttpClient() {
        if (asyncHttpClient == null) {
            asyncHttpClient = new AsyncHttpClient();
            // Every request sends this value as its User-Agent header.
            asyncHttpClient.setUserAgent(USER_AGENT_SECRET_KEY);
        }
    }

    private enum HTTP_METHOD {
        GET, POST
    }

    /**
     * Chooses the encoding by method: for GET the params become a query appended to httpUrl, and
     * for POST they become form params. A reflection error while reading fields is reported to the
     * listener, and the request is never sent.
     */
    private void httpRequest(String httpUrl, HTTP_METHOD httpMethod, BaseRequestParam serverRequestParam, final Class<?> serverResponse,
            final IBaseListener baseListener) {
        RequestParams requestParams;
        if (HTTP_METHOD.GET == httpMethod) {
            try {
                httpUrl += makeHttpGetMethodURL(serverRequestParam);
            } catch (IllegalArgumentException e) {
                baseListener.onFailure(TAG + ": " + e.getMessage());
                e.printStackTrace();
                return;
            } catch (IllegalAccessException e) {
                baseListener.onFailure(TAG + ": " + e.getMessage());
                e.printStackTrace();
                return;
            }
            requestAsyncHttpClientGetMethod(httpUrl, serverResponse, baseListener);
        } else {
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



    private String makeHttpGetMethodURL(BaseRequestParam serverRequestParam) throws IllegalArgumentException, IllegalAccessException {
        // The result starts with the if_id pair, then adds &name=value for each field the concrete
        // param class declares itself. Example: with the base field named if_id returning 5 and
        // one declared field serialNo holding abc, this returns if_id=5&serialNo=abc.
        String url = makeIfID(serverRequestParam);
        Field[] serverRequestParamFields = serverRequestParam.getClass().getDeclaredFields();
        for (Field field : serverRequestParamFields) {
            field.setAccessible(true);
            // A null field value is concatenated as the text null.
            url += "&" + field.getName() + "=" + field.get(serverRequestParam);
        }
        return url;
    }

    private void requestAsyncHttpClientGetMethod(String httpUrl, final Class<?> response, final IBaseListener baseListener) {
        asyncHttpClient.get(httpUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseJsonString = IOUtils.toString(responseBody, ENCODE_UTF_8);
                    // The caller-supplied class must extend BaseResponse for this cast to succeed.
                    BaseResponse baseResponse = (BaseResponse) gson.fromJson(responseJsonString, response);
                    // An empty body parses to null: the listener hears of it as a failure.
                    if (baseResponse == null) {
                        baseListener.onFailure(TAG + ": empty response");
                        return;
                    }
                    // The parsed response is given the listener and then asked to pass its data
                    // on; on success the listener is reached only through the response object.
                    baseResponse.setBaseListener(baseListener);
                    baseResponse.setResponseDataToListener();
                } catch (IOException | JsonParseException e) {
                    baseListener.onFailure(TAG + ": " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // HTTP error statuses and network errors arrive here, and the status code goes
                // into the failure message.
                baseListener.onFailure(TAG + "requestAsyncHttpClientGetMethod Request Failed  statusCode: " + statusCode + " Error "
                        + error.getMessage());
            }
        });

    }

    private String makeIfID(BaseRequestParam serverRequestParam) {
        // The first field declared by the base request class is used as the if_id parameter name
        Field ifIdField = serverRequestParam.getClass().getSuperclass().getDeclaredFields()[0];
        ifIdField.setAccessible(true);
        // Only the name comes from reflection; the value is read through getIf_id().
        return ifIdField.getName() + "=" + serverRequestParam.getIf_id();
    }

    /**
     * Holds the same pairs as the GET query, sent as form entries: the if_id entry first, then one
     * entry per field declared by the concrete param class.
     */
    private RequestParams makeHttpPostMethodParams(BaseRequestParam serverRequestParam) throws IllegalArgumentException, IllegalAccessException {
        RequestParams requestParams = new RequestParams();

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

    private void requestAsyncHttpClientPostMethod(String httpUrl, RequestParams requestParams, final Class<?> response, final IBaseListener baseListener) {
        // Uses the subclass below instead of a plain handler; the success and failure handling
        // otherwise mirrors the GET path.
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
                    baseListener.onFailure(TAG + ": " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                baseListener.onFailure(TAG + "requestAsyncHttpClientGetMethod Request Failed  statusCode: " + statusCode + " Error "
                        + error.getMessage());
            }
        });
    }

    /**
     * Reports asynchronous mode regardless of what the library would otherwise choose, so this
     * handler never runs its callbacks in synchronous mode.
     */
    public abstract class AlwaysAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public boolean getUseSynchronousMode() {
            return false;
        }
    }

    /**
     * Every public call follows this shape: one POST to SERVER_ROOT_URL with a param object built
     * from the arguments, plus the response class that will parse the reply. Results and errors
     * reach iBaseListener asynchronously, never as a return value.
     */
    public void checkUser(String serialNo, IBaseListener iBaseListener) {
        httpRequest(SERVER_ROOT_URL, HTTP_METHOD.POST, new CheckUserParam(serialNo), CheckUserResponse.class, iBaseListener);
    }

    public void registrationUser(RegistrationInfo registrationInfo, IBaseListener iBaseListener) {
        httpRequest(SERVER_ROOT_URL, HTTP_METHOD.POST, new RegisterUserParam(registrationInfo), RegisterUserResponse.class, iBaseListener);
    }

    public void getUserInfo(String email, IBaseListener iBaseListener) {
        httpRequest(SERVER_ROOT_URL, HTTP_METHOD.POST, new UserInfoParam(email), UserInfoResponse.class, iBaseListener);
    }

    public void getUserPoint(String email, IBaseListener iBaseListener) {
        httpRequest(SERVER_ROOT_URL, HTTP_METHOD.POST, new UserPointParam(email), UserPointResponse.class, iBaseListener);
    }

    public void getSDKPointInfo(String sdk_id, IBaseListener iBaseListener) {
        httpRequest(SERVER_ROOT_URL, HTTP_METHOD.POST, new SDKPointInfoParam(sdk_id), SDKPointInfoResponse.class, iBaseListener);
    }

    /**
     * The point amounts are passed as strings straight to the param object's constructor.
     */
    public void sendSdkEarnPoint(String email, String sdk_id, String bm_point, String bt_point, IBaseListener iBaseListener) {
        httpRequest(SERVER_ROOT_URL, HTTP_METHOD.POST, new SendSDKEarnPointParam(email, sdk_id, bm_point, bt_point), SendSDKEarnPointResponse.class,
                iBaseListener);
    }

    /**
     * arithmeticOperation is passed through as given; this class does not check its value or the
     * point strings.
     */
    public void updateGamePoint(String email, String arithmeticOperation, String bm_point, String bt_point, IBaseListener iBaseListener) {
        httpRequest(SERVER_ROOT_URL, HTTP_METHOD.POST, new UpdateGamePointParam(email, arithmeticOperation, bm_point, bt_point),
                UpdateGamePointResponse.class, iBaseListener);
    }
}
