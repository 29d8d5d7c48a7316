/*
 * Tests X2Helper's image download and its small helper methods under Robolectric. Before each
 * test, a local HttpServer on a free loopback port serves one generated PNG, and an Activity is
 * built; after each test the server stops. The download tests pass an Outcome callback to
 * saveImageToInternalStorage, and awaitOutcome runs the main looper until that callback has set
 * outcome. Only then is the saved file checked.
 */
package com.evdeza.blackspade.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class X2HelperTest {
    private HttpServer server;
    private Activity activity;
    /**
     * Name of the callback that ran, null until one runs. JUnit makes a new test object for each
     * test, so every test starts from null.
     */
    private String outcome;

    /**
     * Serves one 128x96 PNG at /face.png on loopback; any other path gets the server's 404.
     */
    @Before
    public void serveAnImage() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A fully transparent 128x96 image, so the test below can see that saving rescales it.
        ImageIO.write(new BufferedImage(128, 96, BufferedImage.TYPE_INT_ARGB), "png", png);
        final byte[] body = png.toByteArray();
        // Port 0 picks a free port; address() reads it back from the server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/face.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                // The length is known up front, so the reply goes out with a fixed Content-Length.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        // setup() runs the activity through create, start and resume, which gives a Context with
        // internal storage.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aServedImageIsSavedAsA64By64Png() throws IOException {
        // Downloads /face.png and stores it as the profile image. The 128x96 source coming back as
        // 64x64 shows that the helper rescales to a fixed size.
        X2Helper.saveImageToInternalStorage(activity, address("/face.png"), X2Helper.IMG_USER_PROFILE, new Outcome());
        awaitOutcome();
        assertEquals("onSuccess", outcome);
        File file = X2Helper.getImageUserProfile(activity);
        assertEquals("app_x2Blackjack", file.getParentFile().getName());
        BufferedImage saved = ImageIO.read(file);
        assertEquals(64, saved.getWidth());
        assertEquals(64, saved.getHeight());
    }

    @Test
    public void anAddressWithNoImageFails() {
        // The server has no context for /missing.png and answers 404, so the helper must report
        // onFailed and write no file.
        X2Helper.saveImageToInternalStorage(activity, address("/missing.png"), X2Helper.IMG_USER_PROFILE, new Outcome());
        awaitOutcome();
        assertEquals("onFailed", outcome);
        assertFalse(X2Helper.getImageUserProfile(activity).exists());
    }

    @Test
    public void theSmallHelpersAnswerAsWritten() {
        // "Z" formats the zone offset, which for UTC is always +0000.
        assertEquals("+0000", X2Helper.getTimeStamp("Z", X2Helper.TIME_ZONE_UTC));
        // Los Angeles is -0800 in standard time and -0700 in daylight time, so either is accepted
        // whatever the current date.
        assertTrue(X2Helper.getTimeStamp("Z", X2Helper.TIME_ZONE_LA).matches("-0[78]00"));
        assertEquals("1.0", X2Helper.getAppVersion(activity));

        assertFalse(X2Helper.isLorvaLioAppInstalled(activity));
        PackageInfo lorvalio = new PackageInfo();
        lorvalio.packageName = "com.lorvalio";
        // Registers a package of that name with Robolectric's package manager, which makes the
        // installed check turn true.
        shadowOf(activity.getPackageManager()).installPackage(lorvalio);
        assertTrue(X2Helper.isLorvaLioAppInstalled(activity));

        X2Helper.openMarketForLorvaLio(activity);
        // Robolectric records started activities instead of launching them; this takes the one
        // openMarketForLorvaLio started.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.lorvalio"), market.getData());
    }

    private String address(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Volley delivers on the main looper: idle it until a callback has run.
     */
    private void awaitOutcome() {
        // On timeout nothing is reported here. outcome stays null, and the caller's assertEquals
        // fails instead.
        long deadline = System.currentTimeMillis() + 30000;
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * An inner class, so each callback writes the running test's outcome field.
     */
    private class Outcome implements X2Helper.ImageSaveToInternalStorage {
        @Override
        public void onSuccess() {
            outcome = "onSuccess";
        }

        @Override
        public void onFailed() {
            outcome = "onFailed";
        }
    }
}
