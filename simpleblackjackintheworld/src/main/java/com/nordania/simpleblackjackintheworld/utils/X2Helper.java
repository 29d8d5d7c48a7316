/*
 * Static Android helpers for a blackjack app: timestamps in a chosen time zone, checking for
 * another installed package and opening a link to it, switching to the BlackJack screen, reading
 * the app version, and downloading a remote image into a 64x64 PNG. Downloads go through the
 * shared Volley queue from VolleySingleton. Saving and getImageUserProfile both resolve names
 * through getInterStorageFile, so the same name always maps to the same file in one private
 * directory.
 */
package com.nordania.simpleblackjackintheworld.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.game.BlackJack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class X2Helper {
    public static final String TIME_ZONE_UTC = "UTC";
    public static final String TIME_ZONE_LA = "America/Los_Angeles";
    public static final String TAG = "X2Helper";
    public static final String UPDATE_USER_BALANCE = "update_user_balance";
    public static final String REGISTRATION_COMPLETE = "registration_complete";

    /**
     * A new SimpleDateFormat is built on each call. An unknown zone ID makes TimeZone.getTimeZone
     * fall back to GMT, and an invalid pattern throws IllegalArgumentException.
     */
    public static String getTimeStamp(String format, String timeZone) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        return dateFormat.format(new Date());
    }

    /**
     * Reports whether the package named in wannabeApp is installed: getPackageInfo returns
     * normally when it is and throws NameNotFoundException when it is not, so the exception is the
     * "false" path.
     */
    public static boolean isLorvaLioAppInstalled(Activity activity) {
        String wannabeApp = "com.lorvalio";
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo(wannabeApp, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openMarketForLorvaLio(Activity activity) {
        // The target URI comes from a string resource; startActivity throws if no installed app
        // can handle ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.go_to_wannabe)));
        activity.startActivity(intent);
    }

    public static void finishThisActivityAndGotoBlackJack(Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), BlackJack.class);
        // The new activity is started before this one finishes, so the task is not left without an
        // activity in between.
        activity.startActivity(intent);
        activity.finish();
    }

    public static String getImageURL(String url) {
        String tempUrl = "";

        // Both branches return a string equal to url, and a null url throws NullPointerException
        // at contains.
        if (!url.contains("http")) {
            tempUrl += url;
        } else {
            tempUrl = url;
        }

        return tempUrl;
    }

    @NonNull
    private static File getInterStorageFile(Activity activity, String fileName) {
        ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
        // getDir creates the private directory if it is missing; files written there are readable
        // only by this app.
        File directory = cw.getDir("x2Blackjack", Context.MODE_PRIVATE);
        return new File(directory, fileName);
    }

    public static final String IMG_USER_PROFILE = "img_user_profile.png";

    public static void saveImageToInternalStorage(final Activity activity, String url, final String imageName, final ImageSaveToInternalStorage imageInSaved) {
        String tempUrl = getImageURL(url);
        RequestQueue mRequestQueue = VolleySingleton.getInstance(activity).getRequestQueue();

        ImageRequest imageRequest = new ImageRequest(tempUrl,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        try {
                            File imageFile = getInterStorageFile(activity, imageName);
                            // createNewFile returns false if the file already exists;
                            // FileOutputStream then overwrites it, so a second save with the same
                            // name replaces the first.
                            imageFile.createNewFile();
                            // The downloaded bitmap is scaled to exactly 64x64 whatever its aspect
                            // ratio, with filtering off. PNG is lossless, so the quality value of
                            // 80 has no effect.
                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 64, 64, false);
                            OutputStream outputStream = new FileOutputStream(imageFile);
                            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
                            outputStream.close();

                            X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded :: Success");
                            // The callback is optional; a null listener means success and failure
                            // are only logged.
                            if (imageInSaved != null) {
                                imageInSaved.onSuccess();
                            }
                        } catch (Exception e) {
                            X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded " + e);
                            if (imageInSaved != null) {
                                imageInSaved.onFailed();
                            }
                        }
                    }
                }, 0, 0, ImageView.ScaleType.FIT_XY, null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded " + error);
                        if (imageInSaved != null) {
                            imageInSaved.onFailed();
                        }
                    }
                });

        // The request runs asynchronously, so this method returns before the file exists; callers
        // must wait for onSuccess before reading it.
        mRequestQueue.add(imageRequest);
    }

    public static File getImageUserProfile(Activity activity) {
        return getInterStorageFile(activity, IMG_USER_PROFILE);
    }

    public static String getAppVersion(Activity activity) {
        String versionName = null;
        try {
            versionName = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null when the package lookup fails.
        return versionName;
    }

    /**
     * For each download that gets a response, one of these is called: onSuccess after the PNG is
     * written, or onFailed on a network error or any exception while writing.
     */
    public interface ImageSaveToInternalStorage {
        void onSuccess();

        void onFailed();
    }

}
