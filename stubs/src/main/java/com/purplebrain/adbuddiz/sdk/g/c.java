/*
 * Stand-in for the AdBuddiz SDK's MRAID controller (com.purplebrain.adbuddiz.sdk.g.c): the state of
 * an MRAID ad in its WebView, and the WebView clients that pass the page's requests on. The page asks
 * through mraid:// URLs (close, open?url=..., playVideo?uri=...); any other link it follows is opened
 * outside.
 */
package com.purplebrain.adbuddiz.sdk.g;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public final class c {
    /** Hears the page's requests. */
    public interface c_2 {
        /** Close the ad. */
        void a();

        /** Open the URI. */
        void a(Uri uri);

        /** Play the video at the URI. */
        void b(Uri uri);
    }

    /** Hears the state of each URL the page loads. */
    public interface d {
        void a(String state, String url);
    }

    /** The activity the ad is on. */
    public final Activity a_3;
    /** The ad. */
    public final com.purplebrain.adbuddiz.sdk.f.a.f b_3;
    /** The WebView that shows the page. */
    public WebView c_3;
    /** The bridge to the page. */
    public com.purplebrain.adbuddiz.sdk.g.a d_3;
    /** The ad's state. */
    public com.purplebrain.adbuddiz.sdk.g.f e = com.purplebrain.adbuddiz.sdk.g.f.LOADING;
    /** Whether READY was sent. */
    public boolean f = false;
    /** Whether the page was last told it is visible. */
    public boolean g = false;
    /** The size last told to the page, in dp; 0x0 before the first layout. */
    public Point h = new Point();
    /** Hears the page's requests. */
    public c_2 i;
    /** Hears the states of the page's URLs. */
    public d j;

    public c(Activity activity, com.purplebrain.adbuddiz.sdk.f.a.f ad) {
        this.a_3 = activity;
        this.b_3 = ad;
    }

    /** Makes the WebView fit an ad: no scroll bars, a transparent background. */
    public static void a(WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /** Keeps ad pages closed to remote debugging. */
    public static void a() {
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    /** Sets the ad's state and tells the page when it changes. */
    public void a(com.purplebrain.adbuddiz.sdk.g.f state) {
        if (this.e != state) {
            this.e = state;
            this.d_3.a("_setState", state.name().toLowerCase(Locale.US));
        }
    }

    public DisplayMetrics b() {
        return this.a_3.getResources().getDisplayMetrics();
    }

    /** The page's chrome: its dialogs and console go the default way. */
    public final class a extends WebChromeClient {
        public a(byte unused) {
        }
    }

    /** Passes the page's mraid:// requests and URL states on. */
    public final class b extends WebViewClient {
        public b(byte unused) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (!"mraid".equals(uri.getScheme())) {
                i.a(uri);
            } else if ("close".equals(uri.getHost())) {
                i.a();
            } else if ("open".equals(uri.getHost()) && uri.getQueryParameter("url") != null) {
                i.a(Uri.parse(uri.getQueryParameter("url")));
            } else if ("playVideo".equals(uri.getHost()) && uri.getQueryParameter("uri") != null) {
                i.b(Uri.parse(uri.getQueryParameter("uri")));
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            j.a(com.purplebrain.adbuddiz.sdk.g.e.a.STARTED.name(), url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            j.a(com.purplebrain.adbuddiz.sdk.g.e.a.FINISHED.name(), url);
        }
    }
}
