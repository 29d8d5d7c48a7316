package com.purplebrain.adbuddiz.sdk.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.purplebrain.adbuddiz.sdk.f.a.a_2;
import com.purplebrain.adbuddiz.sdk.i.o;
import com.purplebrain.adbuddiz.sdk.i.s;

import java.io.IOException;
import java.io.InputStream;

/**
 * Displays an MRAID ad in a WebView. It listens for global layouts on the activity's content view
 * to push size and visibility changes into the ad and to send READY once.
 */
public final class d extends c implements ViewTreeObserver.OnGlobalLayoutListener {
    private com.purplebrain.adbuddiz.sdk.g.c a_3;
    private com.purplebrain.adbuddiz.sdk.g.e c_3 = null;
    private static CountDownTimer r = null;
    private com.purplebrain.adbuddiz.sdk.g.b b_3;
    private com.purplebrain.adbuddiz.sdk.g.c.d s_2 = new com.purplebrain.adbuddiz.sdk.g.c.d() {
        // Records the reported state for a URL in the registry under its lock, because callbacks
        // can arrive off the main thread.
        @Override
        public final void a(String state, String url) {
            com.purplebrain.adbuddiz.sdk.g.e registry = d.this.c_3;
            com.purplebrain.adbuddiz.sdk.g.e.a urlState = com.purplebrain.adbuddiz.sdk.g.e.a.a(state);
            Object lock = registry.a_3;
            synchronized(lock) {
                registry.a_3.put(url, urlState);
                new StringBuilder().append(registry.a()).append(" ").append(urlState.name()).append(" URL ").append(url);
            }
        }
    };
    private com.purplebrain.adbuddiz.sdk.g.c.c_2 t = new com.purplebrain.adbuddiz.sdk.g.c.c_2() {
        @Override
        public final void a() {
            n();
        }

        // Opens the ad's URI only when p() allows it. When q() holds, r() and s() run afterwards
        // even if no activity handled the intent.
        @Override
        public final void a(Uri uri) {
            if (p()) {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    d.this.d_3.startActivity(intent);
                } catch(Exception e) {
                    o.a("ABMRAIDAdDisplayer.openUri()", e);
                }
                if (d.this.q()) {
                    d.this.r();
                    d.this.s();
                }
            }
        }

        @Override
        public final void b(Uri uri) {
            if (p()) {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setDataAndType(uri, "video/mp4");
                try {
                    d.this.d_3.startActivity(intent);
                } catch(Exception e) {
                    o.a("ABMRAIDAdDisplayer.playVideo()", e);
                }
                if (d.this.q()) {
                    d.this.r();
                    d.this.s();
                }
            }
        }
    };

    @Override
    public final View a(Activity activity, Bundle savedState, a_2 ad, String label) {
        // The timer is static, so a timer left over from an earlier ad is cancelled before this
        // ad's own timer can be created.
        if(r != null) {
            r.cancel();
            r = null;
        }
        this.c_3 = new com.purplebrain.adbuddiz.sdk.g.e();
        View view = super.a(activity, savedState, ad, label);
        // 16908290 is android.R.id.content; x() removes this listener from the same view.
        activity.findViewById(16908290).getViewTreeObserver().addOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener)this));
        this.j.a(true);
        // The close control starts disabled, and the b_3 task starts, only when x is set and the
        // saved state does not already allow closing. A restored ad that could be closed stays
        // closable.
        if (com.purplebrain.adbuddiz.sdk.e.b.a().b().x != null && (savedState == null || !savedState.getBoolean("canClose", false))) {
            this.j.a(false);
            this.b_3 = com.purplebrain.adbuddiz.sdk.g.b.a(this.j, this.c_3);
            this.b_3.start();
        }
        return view;
    }

    @Override
    public final void a(Bundle bundle) {
        // Saves closability so that a recreated activity does not start the close delay again.
        bundle.putBoolean("canClose", (this.b_3 == null || this.b_3.b_3)?true:false);
    }

    @Override
    @SuppressLint(value = {"NewApi"})
    protected final View b() {
        InputStream stream = null;
        WebView webView = new WebView(this.d_3);
        this.a_3 = new com.purplebrain.adbuddiz.sdk.g.c(this.d_3, (com.purplebrain.adbuddiz.sdk.f.a.f)this.e_3);
        this.a_3.i = this.t;
        this.a_3.j = this.s_2;
        com.purplebrain.adbuddiz.sdk.g.c mraid = this.a_3;
        // Resets the controller state before the WebView clients are attached, so READY and size
        // events are sent afresh for this view.
        mraid.e = com.purplebrain.adbuddiz.sdk.g.f.LOADING;
        mraid.f = false;
        mraid.g = false;
        mraid.c_3 = webView;
        webView.setWebViewClient(mraid.new b((byte)0));
        webView.setWebChromeClient(mraid.new a((byte)0));
        com.purplebrain.adbuddiz.sdk.g.c.a(webView);
        com.purplebrain.adbuddiz.sdk.g.c.a();
        mraid.d_3 = new com.purplebrain.adbuddiz.sdk.g.a(webView);
        com.purplebrain.adbuddiz.sdk.g.a.a(webView);
        // Inline video support is only announced on API 18 and later.
        if (Build.VERSION.SDK_INT >= 18) {
            mraid.d_3.a("_setSupportFor", "inlineVideo", "true");
        }
        try {
            mraid = this.a_3;
            com.purplebrain.adbuddiz.sdk.f.e config = com.purplebrain.adbuddiz.sdk.i.a.d.a();
            com.purplebrain.adbuddiz.sdk.f.a.a.c resource = com.purplebrain.adbuddiz.sdk.i.c_2.a(mraid.b_3, com.purplebrain.adbuddiz.sdk.f.a.a.d.MEDIA, config);
            try {
                stream = com.purplebrain.adbuddiz.sdk.e.c.a(mraid.a_3, resource);
                String content = s.a(stream);
                // Empty or missing content is treated like a read failure and goes to the same
                // IOException handler.
                if (content == null || content.length() <= 0) {
                    throw new IOException("Cannot read ad content from resource.");
                }
                // A null base URL loads the content with no origin.
                mraid.c_3.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch(Throwable th) {

                    }
                }
            }
        } catch(IOException e) {
            n.a(e);
        }
        return ((View)webView);
    }

    @Override
    protected final ViewGroup.LayoutParams b(View view) {
        // -1 is MATCH_PARENT on both axes.
        return new ViewGroup.LayoutParams(-1, -1);
    }

    @Override
    public final void onGlobalLayout() {
        boolean visible;
        // A zero size on both axes means no layout has been reported yet, so the first-layout work
        // below runs once.
        boolean hadSize = this.a_3.h.x != 0 || this.a_3.h.y != 0 ? true : false;
        com.purplebrain.adbuddiz.sdk.g.c mraid = this.a_3;
        DisplayMetrics metrics = mraid.b();
        Point point = new Point();
        if(mraid.b_3.k == null || mraid.b_3.j == null) {
            // Without a declared ad size, the view size is converted to density-independent
            // pixels. Example: 1080 px at density 3.0 gives 360.
            point.x = (int) Math.floor(mraid.c_3.getWidth() / metrics.density);
            point.y = (int) Math.floor(mraid.c_3.getHeight() / metrics.density);
        } else {
            point.x = (int) mraid.b_3.k;
            point.y = (int) mraid.b_3.j;
        }
        if((point.x != mraid.h.x) || (point.y != mraid.h.y)) {
            mraid.d_3.a("_setMaxSize", Integer.valueOf(point.x), Integer.valueOf(point.y));
            mraid.d_3.a("_setScreenSize", Integer.valueOf(point.x), Integer.valueOf(point.y));
            // SIZE_CHANGE is only sent after READY, and it carries the new size.
            if(mraid.f) {
                mraid.d_3.a(com.purplebrain.adbuddiz.sdk.g.d.SIZE_CHANGE, Integer.valueOf(point.x), Integer.valueOf(point.y));
            }
            mraid.h = point;
        }
        com.purplebrain.adbuddiz.sdk.g.c mraid2 = this.a_3;
        // 0 is View.VISIBLE.
        if(mraid2.c_3.getVisibility() == 0) {
            visible = true;
        }
        else {
            visible = false;
        }
        if(mraid2.g != visible) {
            mraid2.g = visible;
            mraid2.d_3.a("_setVisible", Boolean.valueOf(visible));
            if(mraid2.f) {
                mraid2.d_3.a(com.purplebrain.adbuddiz.sdk.g.d.VIEWABLE_CHANGE, Boolean.valueOf(visible));
            }
        }

        // On the first layout, scale the ad to fit the view and report it ready.
        if(!hadSize) {
            mraid2 = this.a_3;
            if(mraid2.b_3.j != null && mraid2.b_3.k != null) {
                DisplayMetrics scaleMetrics = mraid2.b();
                // Fits the declared ad size inside the view. Example: a 1080x1920 px view, a
                // 320x480 ad and density 3 give min(1.125, 1.333) = 1.125. The initial scale is
                // then 1.125*3*100 = 338 percent.
                double scale = Math.min(((double)mraid2.c_3.getWidth()) / ((double)mraid2.b_3.k * scaleMetrics.density), ((double)mraid2.c_3.getHeight()) / ((double)mraid2.b_3.j * scaleMetrics.density));
                mraid2.c_3.setInitialScale(((int)Math.round(scale * ((double)scaleMetrics.density) * 100)));
            }

            this.a_3.a(com.purplebrain.adbuddiz.sdk.g.f.DEFAULT);
            com.purplebrain.adbuddiz.sdk.g.c mraid3 = this.a_3;
            if (!mraid3.f) {
                mraid3.f = true;
                mraid3.d_3.a(com.purplebrain.adbuddiz.sdk.g.d.READY, new Object[0]);
            }
        }
    }

    @Override
    protected final void v() {
        super.v();
        this.a_3.a(com.purplebrain.adbuddiz.sdk.g.f.HIDDEN);
        com.purplebrain.adbuddiz.sdk.g.c mraid = this.a_3;
        if (mraid.c_3 != null) {
            // WebView.onPause needs API 11.
            if(Build.VERSION.SDK_INT >= 11) {
                mraid.c_3.onPause();
            }
        }

        if(this.b_3 != null) {
            this.b_3.cancel();
        }
    }

    @Override
    public final void w() {
        super.w();
        // Runs once after 500 ms. The ticks do nothing, and the callback reads c_3 when it
        // finishes, not when the timer starts.
        d.r = new CountDownTimer(500, 250) {
            @Override
            public final void onFinish() {
                d.this.k_2.a(d.this.e_3, d.this.f_3, d.this.c_3.b());
            }

            @Override
            public final void onTick(long millisUntilFinished) {
            }
        };
        d.r.start();
    }

    @Override
    public final void x() {
        if(this.d_3 != null) {
            this.d_3.findViewById(16908290).getViewTreeObserver().removeGlobalOnLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener)this));
        }
    }

    @Override
    protected final com.purplebrain.adbuddiz.sdk.d.a y() {
        com.purplebrain.adbuddiz.sdk.f.a.f ad = (com.purplebrain.adbuddiz.sdk.f.a.f)this.e_3;
        com.purplebrain.adbuddiz.sdk.d.a info = super.y();
        // Reports the ad's k/j aspect ratio only when both dimensions are known.
        if (ad.k != null && ad.j != null) {
            info.a(Double.valueOf(((double)ad.k) / ((double)ad.j)));
        }
        return info;
    }

}
