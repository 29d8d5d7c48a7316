/*
 * Static helpers used by the app's activities: they format the current time in a named zone, check
 * for another app and open its store page, switch to the BlackJack screen, read the app's version
 * name and download an image into private storage. The image path starts in
 * saveImageToInternalStorage and goes through the shared Volley queue from VolleySingleton. Its
 * response listener shrinks the bitmap to 64x64, writes it as PNG into the private x2Blackjack
 * folder and reports through the ImageSaveToInternalStorage callback. Both saving and
 * getImageUserProfile build their paths through getInterStorageFile, so a save under
 * IMG_USER_PROFILE writes the file that getImageUserProfile points to.
 */
package com.evdeza.blackspade.utils;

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
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.game.BlackJack;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class X2Helper {
    public static final String TAG = "X2Helper";
    public static final String REGISTRATION_COMPLETE = "registration_complete";
    public static final String UPDATE_USER_BALANCE = "update_user_balance";
    public static final String IMG_USER_PROFILE = "img_user_profile.png";
    /**
     * Zone IDs meant for the timeZone argument of getTimeStamp.
     */
    public static final String TIME_ZONE_LA = "America/Los_Angeles";
    public static final String TIME_ZONE_UTC = "UTC";
    /**
     * Callback for saveImageToInternalStorage: onSuccess runs after the PNG is written, and
     * onFailed runs when the download or the write fails.
     */
    public interface ImageSaveToInternalStorage {
        void onSuccess();

        void onFailed();
    }

    /**
     * A new formatter is built on each call, so callers on different threads share no formatter
     * state. An unknown zone ID falls back to GMT, and an invalid pattern throws
     * IllegalArgumentException. The same instant formatted as "HH:mm" gives different hours for
     * TIME_ZONE_UTC and TIME_ZONE_LA.
     */
    public static String getTimeStamp(String pattern, String timeZone) {
        //Date and time
        DateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        return sdf.format(new Date());
    }

    /**
     * Returns true only when the package manager finds the fixed package name; the
     * NameNotFoundException thrown for a package that is not installed is the false case.
     */
    public static boolean isLorvaLioAppInstalled(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed;
        try {
            //Check BDM Engine Available.
            pm.getPackageInfo("com.lorvalio", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Opens whatever URI the go_to_wannabe string resource holds. If no installed app can view it,
     * startActivity throws ActivityNotFoundException, which is not caught here.
     */
    public static void openMarketForLorvaLio(Activity activity) {
        Uri uri = Uri.parse(activity.getResources().getString(R.string.go_to_wannabe));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }

    /**
     * Starts the new screen before finishing this one, so the launch is made from an activity that
     * is still alive.
     */
    public static void finishThisActivityAndGotoBlackJack(Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), BlackJack.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static String getImageURL(String imageURL) {
        String resultURL = "";
        if(!imageURL.contains("http")) {
            resultURL += imageURL;
        } else {
            resultURL = imageURL;
        }
        return resultURL;
    }

    public static void saveImageToInternalStorage(final Activity activity, String imageURL,
                                                  final String fileName,
                                                  final ImageSaveToInternalStorage imageSaveToInternalStorage) {
        imageURL = getImageURL(imageURL);
        RequestQueue requestQueue = VolleySingleton.getInstance(activity).getRequestQueue();
        // A maximum width and height of 0 make Volley decode the image at full size. Volley
        // delivers both listeners on the main thread, so the file write below runs there too.
        ImageRequest request = new ImageRequest(
                imageURL,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        File file = null;
                        try{
                            // createNewFile returns false when the file already exists, and
                            // FileOutputStream then truncates it, so a later save overwrites the
                            // earlier one.
                            file = getInterStorageFile(activity, fileName);
                            file.createNewFile();

                            // The image is always stored as 64x64 without filtering, whatever the
                            // source's aspect ratio. PNG is lossless, so the quality value of 80
                            // has no effect.
                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 64, 64, false);
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                            fileOutputStream.close();
                            X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded :: Success");
                            if (imageSaveToInternalStorage != null) imageSaveToInternalStorage.onSuccess();
                        } catch (Exception e) {
                            // Any exception in the try block lands here, including one thrown by
                            // onSuccess itself, and then onFailed is called as well.
                            X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded " + e);
                            if (imageSaveToInternalStorage != null) imageSaveToInternalStorage.onFailed();
                        }
                    }
                },
                0,
                0,
                ImageView.ScaleType.FIT_XY,
                null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded " + error);
                        if (imageSaveToInternalStorage != null) imageSaveToInternalStorage.onFailed();
                    }
                }
        );
        requestQueue.add(request);
    }

    @NonNull
    private static File getInterStorageFile(Activity activity, String fileName) {
        ContextWrapper contextWrapper = new ContextWrapper(activity.getApplicationContext());
        // getDir creates the folder on first use; Android names it app_x2Blackjack inside the
        // app's data directory and keeps it private to the app.
        File directory = contextWrapper.getDir("x2Blackjack", Context.MODE_PRIVATE);
        return new File(directory, fileName);
    }

    /**
     * The returned file may not exist yet; it appears only after a save under IMG_USER_PROFILE has
     * succeeded.
     */
    public static File getImageUserProfile(Activity activity) {
        return getInterStorageFile(activity, IMG_USER_PROFILE);
    }

    /**
     * Returns null when the lookup throws or when the package declares no versionName.
     */
    public static String getAppVersion(Activity activity) {
        String version = null;
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            version =  packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
