/*
 * Stand-in for the AdBuddiz SDK's MRAID bridge (com.purplebrain.adbuddiz.sdk.g.a): it calls the
 * page's mraid object through the WebView.
 */
package com.purplebrain.adbuddiz.sdk.g;

import android.webkit.WebView;

import org.json.JSONObject;

public final class a {
    private final WebView webView;

    public a(WebView webView) {
        this.webView = webView;
    }

    /** Lets the page run JavaScript, which the bridge needs. */
    public static void a(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /** Calls mraid.function(arguments...) in the page; strings are quoted. */
    public void a(String function, Object... arguments) {
        StringBuilder script = new StringBuilder("javascript:mraid.").append(function).append('(');
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            Object argument = arguments[i];
            script.append(argument instanceof String ? JSONObject.quote((String) argument) : String.valueOf(argument));
        }
        this.webView.loadUrl(script.append(')').toString());
    }

    /** Fires the event in the page, with its arguments. */
    public void a(d event, Object... arguments) {
        Object[] all = new Object[arguments.length + 1];
        all[0] = event.a;
        System.arraycopy(arguments, 0, all, 1, arguments.length);
        a("_fireEvent", all);
    }
}
