/*
 * Tests X2ServerRequester end to end against HTTP servers on one loopback port that is picked once
 * for the whole class and written into the x2.server.url system property before any test runs.
 * Each request is handed the shared Listener, whose callbacks store the response or failure
 * message in reply; await then pumps the main looper until reply is set, clears it and checks its
 * type. The first test sends its calls in a fixed order, because later answers read state that
 * earlier calls put on the server. The other two tests drive onFailure, one with nothing listening
 * on the port and one with a raw HttpServer sending bad bodies.
 */
package com.nordania.simpleblackjackintheworld.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordania.simpleblackjackintheworld.model.RegistrationInfo;
import com.nordania.simpleblackjackintheworld.server.listener.ICheckUserListener;
import com.nordania.simpleblackjackintheworld.server.listener.IRegisterUserListener;
import com.nordania.simpleblackjackintheworld.server.listener.ISDKPointInfoListener;
import com.nordania.simpleblackjackintheworld.server.listener.ISendSDKEarnPointListener;
import com.nordania.simpleblackjackintheworld.server.listener.IUpdateGamePointListener;
import com.nordania.simpleblackjackintheworld.server.listener.IUserInfoListener;
import com.nordania.simpleblackjackintheworld.server.listener.IUserPointListener;
import com.nordania.simpleblackjackintheworld.server.response.CheckUserResponse;
import com.nordania.simpleblackjackintheworld.server.response.RegisterUserResponse;
import com.nordania.simpleblackjackintheworld.server.response.SDKPointInfoResponse;
import com.nordania.simpleblackjackintheworld.server.response.SendSDKEarnPointResponse;
import com.nordania.simpleblackjackintheworld.server.response.UpdateGamePointResponse;
import com.nordania.simpleblackjackintheworld.server.response.UserInfoResponse;
import com.nordania.simpleblackjackintheworld.server.response.UserPointResponse;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.X2GameServer;

@RunWith(RobolectricTestRunner.class)
public class X2ServerRequesterTest {
    private static int port;

    /**
     * Holds the argument of the latest callback; null means no callback has run yet, and await
     * puts it back to null so the next request starts clean.
     */
    private Object reply;
    private final Listener listener = new Listener();

    /**
     * X2ServerRequester reads its address once, so every test gets this loopback port, closed
     * until a test starts the stand-in server on it.
     */
    @BeforeClass
    public static void pickPort() throws IOException {
        // Port 0 makes the system pick a free port, and try-with-resources closes the socket again
        // so the test servers can bind that port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("x2.server.url", "http://127.0.0.1:" + port + "/");
    }

    @Test
    public void eachCallGetsItsAnswerFromTheServersState() throws IOException {
        // The finally block stops this server so the port is closed again for the tests that
        // expect nothing to answer.
        X2GameServer server = new X2GameServer(port);
        try {
            // Seeds the server with an SDK record whose name and two point values (10 and 20) the
            // SDK info and earn assertions below read back.
            server.putSdkPoint("tapjoy", "Tapjoy", 10, 20);
            X2ServerRequester requester = X2ServerRequester.getInstance();

            RegistrationInfo registrationInfo = new RegistrationInfo();
            registrationInfo.setEmail("ann@example.com");
            registrationInfo.setFname("Ann");
            registrationInfo.setLname("Lee");
            registrationInfo.setSerialno("SN-1");
            registrationInfo.setThumUrl("http://127.0.0.1/ann.png");
            registrationInfo.setUid("device-1");
            // Registration stores the serial number, email, names, image and device id that
            // checkUser and getUserInfo are asserted to return next, so it has to come first.
            requester.registrationUser(registrationInfo, listener);
            assertEquals("success", await(RegisterUserResponse.class).getMife().getResponse().getResult());

            requester.checkUser("SN-1", listener);
            CheckUserResponse.Response checkedUser = await(CheckUserResponse.class).getMife().getResponse();
            assertEquals("ann@example.com", checkedUser.getUserEmail());
            assertEquals("Ann", checkedUser.getFirstName());
            assertEquals("http://127.0.0.1/ann.png", checkedUser.getUserImg());

            requester.getUserInfo("ann@example.com", listener);
            UserInfoResponse.Response userInfo = await(UserInfoResponse.class).getMife().getResponse();
            assertEquals("Lee", userInfo.getLastName());
            assertEquals("device-1", userInfo.getDeviceUid());

            requester.getSDKPointInfo("tapjoy", listener);
            SDKPointInfoResponse.Response sdkPoint = await(SDKPointInfoResponse.class).getMife().getResponse();
            assertEquals("10", sdkPoint.getBmPoint());
            assertEquals("20", sdkPoint.getBtPoint());

            // The server credits the points only if the request's ssid checks.
            requester.sendSdkEarnPoint("ann@example.com", "tapjoy", "10", "20", listener);
            SendSDKEarnPointResponse.Response earned = await(SendSDKEarnPointResponse.class).getMife().getResponse();
            assertEquals("success", earned.getResult());
            assertEquals("Tapjoy", earned.getSDK_NAME());
            // 20 here is the second point value seeded above.
            assertEquals("20", earned.getPOINT());

            // The 15 expected from getUserPoint next depends on the points credited by the earn
            // call above and on this update, so these calls must keep this order.
            requester.updateGamePoint("ann@example.com", "-", "0", "5", listener);
            assertEquals("success", await(UpdateGamePointResponse.class).getMife().getResponse().getResult());

            requester.getUserPoint("ann@example.com", listener);
            assertEquals("15", await(UserPointResponse.class).getMife().getResponse().getUserBTPoint());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnreachableServerReachesOnFailure() {
        // No server is bound to the port in this test, so the connection fails and the listener
        // must get onFailure with a String.
        X2ServerRequester.getInstance().getUserPoint("ann@example.com", listener);
        await(String.class);
    }

    @Test
    public void anEmptyOrNonJsonAnswerReachesOnFailure() throws IOException {
        // A one-element array lets the handler lambda read a body that the test changes between
        // requests, since the lambda can only capture effectively final locals.
        final String[] body = {""};
        // Binds the same port the requester was pointed at; a backlog of 0 leaves the queue length
        // to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            // With HttpServer a length of 0 means a chunked body of any size, so the empty body is
            // still sent as a 200 with no content.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            X2ServerRequester.getInstance().getUserPoint("ann@example.com", listener);
            await(String.class);
            // The second request gets a 200 body that is not JSON, which must also end in
            // onFailure rather than onSuccess.
            body[0] = "not json";
            X2ServerRequester.getInstance().getUserPoint("ann@example.com", listener);
            await(String.class);
        } finally {
            server.stop(0);
        }
    }

    /**
     * AsyncHttpClient posts the answer to the main looper: idle it until the listener has been
     * called.
     */
    private <T> T await(Class<T> type) {
        // After 30 seconds the loop gives up; reply then stays null and the assertion below fails
        // with "got null".
        long deadline = System.currentTimeMillis() + 30000;
        while (reply == null && System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, which is where the listener callbacks are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping gives the background HTTP work time to finish and post its result.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        Object answer = reply;
        reply = null;
        // The message names both the expected type and what actually arrived, so a failure answer
        // where success was expected shows its text.
        assertTrue("expected " + type.getSimpleName() + ", got " + answer, type.isInstance(answer));
        return type.cast(answer);
    }

    /**
     * One instance serves every requester call: the onSuccess overloads are told apart by
     * parameter type, and each callback writes into the enclosing test's reply.
     */
    private class Listener implements ICheckUserListener, IRegisterUserListener, IUserInfoListener, IUserPointListener,
            ISDKPointInfoListener, ISendSDKEarnPointListener, IUpdateGamePointListener {
        @Override
        public void onSuccess(CheckUserResponse checkUserResponse) {
            reply = checkUserResponse;
        }

        @Override
        public void onSuccess(RegisterUserResponse registerUserResponse) {
            reply = registerUserResponse;
        }

        @Override
        public void onSuccess(UserInfoResponse userInfoResponse) {
            reply = userInfoResponse;
        }

        @Override
        public void onSuccess(UserPointResponse userPointResponse) {
            reply = userPointResponse;
        }

        @Override
        public void onSuccess(SDKPointInfoResponse sdkPointInfoResponse) {
            reply = sdkPointInfoResponse;
        }

        @Override
        public void onSuccess(SendSDKEarnPointResponse sendSDKEarnPointResponse) {
            reply = sendSDKEarnPointResponse;
        }

        @Override
        public void onSuccess(UpdateGamePointResponse updateGamePointResponse) {
            reply = updateGamePointResponse;
        }

        @Override
        public void onFailure(String responseMessage) {
            // Storing the failure as a String is what lets await(String.class) tell a failure from
            // any success response.
            reply = responseMessage;
        }
    }
}
