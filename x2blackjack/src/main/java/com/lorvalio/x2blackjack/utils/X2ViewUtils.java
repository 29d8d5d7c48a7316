/*
 * Reads the device display's full size through one WindowManager, held by an instance made on
 * first use, and turns that size into a height-to-width ratio.
 */
package com.lorvalio.x2blackjack.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class X2ViewUtils {
    private static X2ViewUtils instance;
    private WindowManager windowManager;

    private X2ViewUtils(Context context) {
        this.windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Only the first caller's context is used, and later callers get the same instance.
     */
    public static synchronized X2ViewUtils getInstance(Context context) {
        if (instance == null) {
            instance = new X2ViewUtils(context);
        }
        return instance;
    }

    // the whole display in pixels, system bars included
    public Point getScreenSize() {
        Point screenSize = new Point();
        this.windowManager.getDefaultDisplay().getRealSize(screenSize);
        return screenSize;
    }

    // height over width, e.g. 1920 / 1080 = 1.777
    public float getScreenRatio() {
        Point screenSize = this.getScreenSize();
        // The cast to float keeps the fraction. In landscape, 1080 / 1920 gives 0.5625, which is
        // below 1.
        return (float) screenSize.y / screenSize.x;
    }
}
