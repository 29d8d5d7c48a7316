/*
 * Reports the pixel size and height-to-width ratio of the device's default display. One lazily
 * created instance keeps the Display it got from the first Context passed in.
 */
package com.gardazo.chicablackjack.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class X2ViewUtils {

    private static X2ViewUtils instance;
    private Display display;

    private X2ViewUtils(Context context) {
        // Goes through the application context so the singleton holds no reference to an Activity.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public static synchronized X2ViewUtils getInstance(Context context) {
        if (instance == null) {
            instance = new X2ViewUtils(context);
        }
        return instance;
    }

    /**
     * Size of the whole display in pixels, including the system bars.
     */
    public Point getScreenSize() {
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    /**
     * Height divided by width; a 1080 x 1920 portrait screen gives 1.777.
     */
    public float getScreenRatio() {
        Point size = getScreenSize();
        // The cast comes before the division so integer division does not truncate. A width of 0
        // yields Infinity or NaN rather than an exception.
        return (float) size.y / size.x;
    }
}
