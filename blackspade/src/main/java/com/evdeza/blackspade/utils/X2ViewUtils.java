package com.evdeza.blackspade.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Reads the size of the device's display.
 */
public class X2ViewUtils {
    private static X2ViewUtils instance;
    private WindowManager windowManager;

    private X2ViewUtils(Context context) {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * The context from the first call is kept; later calls ignore theirs.
     */
    public static synchronized X2ViewUtils getInstance(Context context) {
        if (instance == null) {
            instance = new X2ViewUtils(context);
        }
        return instance;
    }

    /**
     * The whole display in pixels, system bars included.
     */
    public Point getScreenSize() {
        Point screenSize = new Point();
        // Read on each call, so a rotation shows up in the next result.
        windowManager.getDefaultDisplay().getRealSize(screenSize);
        return screenSize;
    }

    /**
     * Height over width, e.g. 1.777 for a 1080 x 1920 portrait display.
     */
    public float getScreenRatio() {
        Point screenSize = getScreenSize();
        // The cast comes before dividing; integer division would give 1920 / 1080 = 1. A width of
        // 0 yields Infinity rather than an exception.
        return (float) screenSize.y / screenSize.x;
    }
}
