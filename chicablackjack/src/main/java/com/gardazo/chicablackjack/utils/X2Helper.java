/*
 * Gathers static helpers for the app's screens: formatting the current time in a named zone,
 * detecting another package and opening its store page, jumping to the BlackJack screen, and
 * reading the app's version name. Its main flow downloads an image through the shared Volley
 * queue, scales it to 64 by 64 pixels and writes it as PNG into a private app directory, reporting
 * the outcome through the ImageSaveToInternalStorage callback. getImageUserProfile resolves the
 * same directory, so a file saved under IMG_USER_PROFILE can be read back from it.
 */
package com.gardazo.chicablackjack.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.game.BlackJack;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class X2Helper {
    public static final String TAG = "X2Helper";

    public static final String TIME_ZONE_LA = "America/Los_Angeles";
    public static final String TIME_ZONE_UTC = "UTC";

    public static final String REGISTRATION_COMPLETE = "registration_complete";
    public static final String UPDATE_USER_BALANCE = "update_user_balance";

    public static final String IMG_USER_PROFILE = "img_user_profile.png";

    /**
     * Callback for saveImageToInternalStorage: onSuccess follows a completed write, onFailed
     * follows a download error or any exception while writing.
     */
    public interface ImageSaveToInternalStorage {
        void onSuccess();

        void onFailed();
    }

    /**
     * format is a SimpleDateFormat pattern and timeZone an ID such as TIME_ZONE_LA or
     * TIME_ZONE_UTC; an unknown ID makes TimeZone fall back to GMT. For example, "yyyy-MM-dd"
     * gives the current date in that zone.
     */
    public static String getTimeStamp(String format, String timeZone) {
        DateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));

        return sdf.format(new Date());
    }

    public static boolean isLorvaLioAppInstalled(Activity activity) {
        String wanna = "com.lorvalio";
        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed.
            pm.getPackageInfo(wanna, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return app_installed;
    }

    public static void openMarketForLorvaLio(Activity activity) {
        // startActivity throws if no installed app can handle ACTION_VIEW for this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.go_to_wannabe)));
        activity.startActivity(intent);
    }

    public static void finishThisActivityAndGotoBlackJack(Activity activity) {
        Intent mainActivity = new Intent(activity.getApplicationContext(), BlackJack.class);
        activity.startActivity(mainActivity);
        // Finishing after starting BlackJack removes this screen from the back stack, so Back does
        // not return here.
        activity.finish();
    }

    public static String getImageURL(String urlString) {
        if (!urlString.contains("http")) {
            urlString = "" + urlString;
        }
        return urlString;
    }

    public static void saveImageToInternalStorage(final Activity activity, String urlString, final String fileName, final ImageSaveToInternalStorage imageSaveToInternalStorage) {
        urlString = getImageURL(urlString);
        RequestQueue requestQueue = VolleySingleton.getInstance(activity).getRequestQueue();

        // Max width and height of 0 keep the decoded image at full size; scaling happens
        // afterwards in onResponse.
        ImageRequest bitmapRequest = new ImageRequest(urlString, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                try {

                    File interFile = getInterStorageFile(activity, fileName);
                    // createNewFile just returns false when the file exists, and FileOutputStream
                    // then truncates it, so a new save replaces the earlier image.
                    interFile.createNewFile();

                    // Aspect ratio is not kept: a 200x100 download becomes a 64x64 square.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(response,
                            64, 64, false);

                    FileOutputStream fileNameOutputStream = new FileOutputStream(interFile);
                    // PNG is lossless, so the quality value 80 does not change the output.
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 80, fileNameOutputStream);
                    fileNameOutputStream.close();
                    X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded :: Success");
                    if (imageSaveToInternalStorage != null) {
                        imageSaveToInternalStorage.onSuccess();
                    }
                } catch (Exception e) {
                    X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded " + e);
                    if (imageSaveToInternalStorage != null) {
                        imageSaveToInternalStorage.onFailed();
                    }
                }
            }
        }, 0, 0, ImageView.ScaleType.FIT_XY, null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded " + error);
                if (imageSaveToInternalStorage != null) {
                    imageSaveToInternalStorage.onFailed();
                }
            }
        });

        // The request runs asynchronously; this method returns before either callback fires.
        requestQueue.add(bitmapRequest);
    }

    @NonNull
    private static File getInterStorageFile(Activity activity, String fileName) {
        ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
        // private app directory "app_x2Blackjack", created if missing
        File directory = cw.getDir("x2Blackjack", Context.MODE_PRIVATE);
        return new File(directory, fileName);
    }

    public static File getImageUserProfile(Activity activity) {
        return getInterStorageFile(activity, IMG_USER_PROFILE);
    }

    /**
     * Returns null if the package lookup fails.
     */
    public static String getAppVersion(Activity activity) {
        String version = null;
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
