/*
 * Client for the server API. Each public call wraps its arguments in a BaseRequestParam subclass
 * and passes it, with the expected response class and a listener, to httpRequest. That method
 * turns the param's fields into a query string or a form body by reflection and sends it through
 * one shared AsyncHttpClient. The callback decodes the body with a shared Gson into the response
 * class, hands it the listener and lets it deliver the data. Reflection errors, transport failures
 * and malformed JSON reach the listener's onFailure with a TAG-prefixed message.
 */
package com.evdeza.blackspade.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evdeza.blackspade.model.RegistrationInfo;
import com.evdeza.blackspade.server.listener.IBaseListener;
import com.evdeza.blackspade.server.request.BaseRequestParam;
import com.evdeza.blackspade.server.request.CheckUserParam;
import com.evdeza.blackspade.server.request.RegisterUserParam;
import com.evdeza.blackspade.server.request.SDKPointInfoParam;
import com.evdeza.blackspade.server.request.SendSDKEarnPointParam;
import com.evdeza.blackspade.server.request.UpdateGamePointParam;
import com.evdeza.blackspade.server.request.UserInfoParam;
import com.evdeza.blackspade.server.request.UserPointParam;
import com.evdeza.blackspade.server.response.BaseResponse;
import com.evdeza.blackspade.server.response.CheckUserResponse;
import com.evdeza.blackspade.server.response.RegisterUserResponse;
import com.evdeza.blackspade.server.response.SDKPointInfoResponse;
import com.evdeza.blackspade.server.response.SendSDKEarnPointResponse;
import com.evdeza.blackspade.server.response.UpdateGamePointResponse;
import com.evdeza.blackspade.server.response.UserInfoResponse;
import com.evdeza.blackspade.server.response.UserPointResponse;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.commons.io.IOUtils;
import org.apache.http.Header;

public class X2ServerRequester {

    public static final String SERVER_ROOT_URL = "";

    /**
     * Read from the x2.server.url system property once, when the class initializes; later changes
     * to the property are not picked up.
     */
    public static final String SERVER_DEFAULT_URL = System.getProperty("x2.server.url", "");
    private static final String USER_AGENT_SECRET_KEY = "";
    private static final String ENCODE_UTF_8 = "UTF-8";

    /**
     * Shared by every call and created lazily in getInstance. The constructor is private, so no
     * instance exists until getInstance has set up both this client and gson.
     */
    private static AsyncHttpClient asyncHttpClient;
    private static Gson gson;

    private static final String TAG = "X2ServerRequester";

    private X2ServerRequester() {
    }

    public static X2ServerRequester getInstance() {
        initGson();
        initAsyncHttpClient();
        // The holder class is initialized only on first access, so the instance is built once and
        // every call returns that same object.
        return X2ServerRequesterClassHolder.instance;
    }

    // Holder Class for X2ServerRequester
    private static final class X2ServerRequesterClassHolder {
        private static final X2ServerRequester instance = new X2ServerRequester();
    }

    // Http Method Type
    private enum HTTP_METHOD {
        GET, POST
    }

    private static void initGson() {
        if (gson == null) {
            // Passing only TRANSIENT replaces Gson's default exclusion of transient and static
            // fields, so static fields are no longer skipped, while transient fields of response
            // classes stay unset when parsing.
            gson = new GsonBuilder().serializeNulls().excludeFieldsWithModifiers(Modifier.TRANSIENT).create();
        }
    }

    private static void initAsyncHttpClient() {
        if (asyncHttpClient == null) {
            asyncHttpClient = new AsyncHttpClient();
            // The user agent is set here, once, for every later request through this client.
            asyncHttpClient.setUserAgent(USER_AGENT_SECRET_KEY);
        }
    }

    /**
     * GET puts the whole parameter set into the URL and POST puts it into a form body. If
     * reflection fails, the listener gets onFailure and nothing is sent.
     */
    private void httpRequest(String httpUrl, HTTP_METHOD httpMethod, BaseRequestParam serverRequestParam, Class<?> serverResponse, IBaseListener baseListener) {
        if (HTTP_METHOD.GET == httpMethod) {
            // http get method
            String url;
            try {
                // The query is appended directly to httpUrl with no '?' added, so the caller's URL
                // must end where the parameters begin. For example, a base field if_id of 7 and an
                // own field email of a@b give if_id=7&email=a@b.
                url = httpUrl + makeHttpGetMethodURL(serverRequestParam);
            } catch (IllegalArgumentException e) {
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
            // http post method

            RequestParams requestParams;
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

    // make http get method URL
    private String makeHttpGetMethodURL(BaseRequestParam serverRequestParam) throws IllegalArgumentException, IllegalAccessException {
        String url = makeIfID(serverRequestParam);

        // getDeclaredFields returns only this class's own fields, private ones included, in an
        // order Java does not guarantee. Inherited fields are left out, which is why the id is
        // added separately. A null field value shows up as the text null.
        Field[] serverRequestParamFields = serverRequestParam.getClass().getDeclaredFields();
        for (Field field : serverRequestParamFields) {
            field.setAccessible(true);
            url += "&" + field.getName() + "=" + field.get(serverRequestParam);
        }
        return url;
    }

    // http get method request
    private void requestAsyncHttpClientGetMethod(String httpUrl, final Class<?> response, final IBaseListener baseListener) {
        asyncHttpClient.get(httpUrl, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseJsonString = IOUtils.toString(responseBody, ENCODE_UTF_8);
                    // The response class must be a BaseResponse subclass for this cast; Gson fills
                    // it using the rules set in initGson.
                    BaseResponse baseResponse = (BaseResponse) gson.fromJson(responseJsonString, response);
                    // An empty body parses to null: the listener hears of it as a failure.
                    if (baseResponse == null) {
                        baseListener.onFailure(TAG + ": empty response");
                        return;
                    }
                    baseResponse.setBaseListener(baseListener);
                    // The listener is attached first because setResponseDataToListener is the step
                    // that passes the parsed data on to it.
                    baseResponse.setResponseDataToListener();
                } catch (IOException | JsonParseException e) {
                    // An IOException from reading the bytes and a JsonParseException from
                    // malformed JSON both reach the listener as a single failure message.
                    baseListener.onFailure(TAG + ": " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Transport errors and non-2xx statuses end up here; the status code and the
                // error's message go into the failure text.
                baseListener.onFailure(TAG + "requestAsyncHttpClientGetMethod"
                        + " Request Failed " + " statusCode: " + statusCode + " Error " + error.getMessage());
            }
        });
    }

    // make http post method params
    private RequestParams makeHttpPostMethodParams(BaseRequestParam serverRequestParam) throws IllegalArgumentException, IllegalAccessException {
        RequestParams requestParams = new RequestParams();

        // Takes the first declared field of the direct superclass as the id field. Only its name
        // is used, since the value comes from getIf_id(), so that field has to stay first in the
        // superclass.
        Field ifIdField = serverRequestParam.getClass().getSuperclass().getDeclaredFields()[0];
        ifIdField.setAccessible(true);
        requestParams.put(ifIdField.getName(), serverRequestParam.getIf_id());
        Field[] serverRequestParamFields = serverRequestParam.getClass().getDeclaredFields();
        for (Field field : serverRequestParamFields) {
            field.setAccessible(true);
            // Each own field becomes one form entry named after the field, so renaming a field
            // renames the parameter the server receives.
            requestParams.put(field.getName(), field.get(serverRequestParam));
        }
        return requestParams;
    }

    // http post method request
    private void requestAsyncHttpClientPostMethod(String httpUrl, final RequestParams requestParams, final Class<?> response, final IBaseListener baseListener) {
        // POST goes through the AlwaysAsyncHttpResponseHandler subclass, while GET uses the
        // library handler with its own default mode; the parsing steps are otherwise the same.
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
                baseListener.onFailure(TAG + "requestAsyncHttpClientGetMethod"
                        + " Request Failed " + " statusCode: " + statusCode + " Error " + error.getMessage());
            }
        });
    }

    // for make http get method if id
    private String makeIfID(BaseRequestParam serverRequestParam) {
        Field ifIdField = serverRequestParam.getClass().getSuperclass().getDeclaredFields()[0];
        ifIdField.setAccessible(true);
        // Produces name=value with no leading separator, so it must open the query that
        // makeHttpGetMethodURL extends with &-joined fields.
        return ifIdField.getName() + "=" + serverRequestParam.getIf_id();
    }

    // response handler that never uses synchronous mode
    public abstract class AlwaysAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public boolean getUseSynchronousMode() {
            return false;
        }
    }


    // 아이디 중복 체크
    public void checkUser(String serialNo, IBaseListener iBaseListener) {
        // The API methods differ only in their param class, whose fields become the form entries,
        // and their response class, which decides how the reply is parsed.
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new CheckUserParam(serialNo), CheckUserResponse.class, iBaseListener);
    }

    // 회원 등록
    public void registrationUser (RegistrationInfo registrationInfo, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new RegisterUserParam(registrationInfo), RegisterUserResponse.class, iBaseListener);
    }

    // 사용자 정보
    public void getUserInfo(String email, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UserInfoParam(email), UserInfoResponse.class, iBaseListener);
    }

    // 유저 포인트 획득
    public void getUserPoint(String email, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UserPointParam(email), UserPointResponse.class, iBaseListener);
    }

    // SDK 포인트 정보 요청
    public void getSDKPointInfo(String sdk_id, IBaseListener iBaseListener) {
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new SDKPointInfoParam(sdk_id), SDKPointInfoResponse.class, iBaseListener);
    }

    // SDK 포인트 지급 요청
    public void sendSdkEarnPoint(String email, String sdk_id, String bm_point, String bt_point, IBaseListener iBaseListener) {
        // The point amounts are sent as the given strings, with no parsing here.
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new SendSDKEarnPointParam(email, sdk_id, bm_point, bt_point), SendSDKEarnPointResponse.class, iBaseListener);
    }

    // 게임 승/패 업데이트
    public void updateGamePoint(String email, String  arithmeticOperation, String bm_point, String bt_point, IBaseListener iBaseListener) {
        // arithmeticOperation is sent unchanged as a form value; the receiving side decides what
        // it means.
        httpRequest(SERVER_DEFAULT_URL, HTTP_METHOD.POST, new UpdateGamePointParam(email, arithmeticOperation, bm_point, bt_point), UpdateGamePointResponse.class, iBaseListener);
    }

}
