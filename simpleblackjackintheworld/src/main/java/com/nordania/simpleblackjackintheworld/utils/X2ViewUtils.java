package com.nordania.simpleblackjackintheworld.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Measures the device's display.
 */
public class X2ViewUtils {
    private static X2ViewUtils instance;

    private final WindowManager windowManager;

    private X2ViewUtils(Context context) {
        // The application context keeps this cached singleton from holding an activity.
        this.windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * The first caller's context wins; contexts passed in later calls are ignored.
     */
    public static synchronized X2ViewUtils getInstance(Context context) {
        if (instance == null) {
            instance = new X2ViewUtils(context);
        }
        return instance;
    }

    /**
     * The full display in pixels, including the status and navigation bars.
     */
    public Point getScreenSize() {
        Point screenSize = new Point();
        this.windowManager.getDefaultDisplay().getRealSize(screenSize);
        return screenSize;
    }

    /**
     * Height over width: 1.777 for a 1080 x 1920 portrait display.
     */
    public float getScreenRatio() {
        Point screenSize = this.getScreenSize();
        // The cast happens before the division; int division would give 1 for 1920 / 1080.
        return (float) screenSize.y / screenSize.x;
    }
}
