/*
 * Static helpers for the activities: timestamp formatting in a chosen zone, a package-installed
 * check, a store link, the hand-off to BlackJack, and the app version lookup. A Volley download
 * stores a 64x64 PNG in an app-private directory. saveImageToInternalStorage and
 * getImageUserProfile both resolve paths through getInterStorageFile, so a saved profile image is
 * found at the same File later. Download results are reported asynchronously through the
 * ImageSaveToInternalStorage callbacks.
 */
package com.lorvalio.x2blackjack.utils;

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
import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.game.BlackJack;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class X2Helper {
    public static final String TAG = "X2Helper";
    public final static String IMG_USER_PROFILE = "img_user_profile.png";

    public static final String REGISTRATION_COMPLETE = "registration_complete";
    public static final String UPDATE_USER_BALANCE   = "update_user_balance";

    public final static String TIME_ZONE_UTC = "UTC";
    public final static String TIME_ZONE_LA = "America/Los_Angeles";


    /**
     * Builds a new SimpleDateFormat per call, so no formatter is shared between threads. An
     * unknown zone ID falls back to GMT in TimeZone.getTimeZone. For example, pattern HH:mm with
     * TIME_ZONE_LA gives the current Los Angeles wall-clock time.
     */
    public static String getTimeStamp(String timeFormat,String timeZone){
        SimpleDateFormat formatter = new SimpleDateFormat( timeFormat );
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.format(new Date());
    }


    /**
     * getPackageInfo throws NameNotFoundException when no package with exactly that name is
     * installed, which maps to false; the match is on the full package name, not a prefix.
     */
    public static boolean isLorvaLioAppInstalled(Activity activity) {
        String wannabeApp = "com.lorvalio";
        PackageManager packageManager = activity.getPackageManager();
        boolean appInstalled;
        try {
            packageManager.getPackageInfo(wannabeApp, PackageManager.GET_ACTIVITIES);
            appInstalled = true;

        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    public static void openMarketForLorvaLio(Activity activity) {

        // Opens the URI from the go_to_wannabe string resource with ACTION_VIEW; startActivity
        // throws ActivityNotFoundException if no installed app handles it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.go_to_wannabe)));
        activity.startActivity(i);
    }

    /**
     * Starts BlackJack and then finishes the caller, so pressing back from BlackJack does not
     * return to that activity.
     */
    public static void finishThisActivityAndGotoBlackJack(Activity activity) {

        Intent intent = new Intent(activity.getApplicationContext(), BlackJack.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * A null thumbNail throws NullPointerException from contains; for any other input the returned
     * text equals the input.
     */
    public static String getImageURL(String thumbNail) {
        if (!thumbNail.contains("http"))
            thumbNail = "" + thumbNail;
        return thumbNail;
    }

    /**
     * Queues the request and returns at once; the Volley listeners run later, on the main thread
     * by default. A maxWidth and maxHeight of 0 make Volley decode at full size. The bitmap is
     * then scaled to 64x64 without filtering or keeping its aspect ratio, so a 200x100 image
     * becomes 64x64.
     */
    public static void saveImageToInternalStorage(final Activity activity,String thumbNail, final String fileName, final ImageSaveToInternalStorage imageSaveToInternalStorage) {

        final String imageURL = getImageURL(thumbNail);

        RequestQueue mRequestQueue = VolleySingleton.getInstance(activity).getRequestQueue();

        ImageRequest request = new ImageRequest(imageURL,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {

                        try {

                            File file = getInterStorageFile(activity, fileName);
                            // createNewFile returns false for an existing file, and the
                            // FileOutputStream below truncates it, so an earlier image is
                            // overwritten.
                            file.createNewFile();

                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 64, 64, false);

                            FileOutputStream ostream = new FileOutputStream(file);
                            // PNG is lossless, so the quality value 80 has no effect on the
                            // output.
                            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 80, ostream);
                            ostream.close();
                            X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded :: Success");

                            // onSuccess fires only after the stream is closed, so the file is
                            // complete when the callback runs.
                            if (imageSaveToInternalStorage != null)
                                imageSaveToInternalStorage.onSuccess();

                        } catch (Exception e) {
                            // Any I/O or scaling exception reports onFailed; if onSuccess itself
                            // throws, this handler also calls onFailed.
                            X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded " + e);

                            if (imageSaveToInternalStorage != null)
                                imageSaveToInternalStorage.onFailed();

                        }

                    }
                }, 0, 0, ImageView.ScaleType.FIT_XY, null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        X2Logger.e(TAG, "saveImageToInternalStorage - onBitmapLoaded " + error);

                        if (imageSaveToInternalStorage != null)
                            imageSaveToInternalStorage.onFailed();
                    }
                });

        mRequestQueue.add(request);
    }

    @NonNull
    private static File getInterStorageFile(Activity activity,String fileName) {
        ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
        File directory = cw.getDir("x2Blackjack", Context.MODE_PRIVATE);

        return new File(directory, fileName);
    }

    public static File getImageUserProfile(Activity activity){
       return getInterStorageFile(activity,IMG_USER_PROFILE);
    }

    /**
     * Returns null when the package lookup fails, after printing the stack trace, so callers must
     * handle null.
     */
    public static String getAppVersion(Activity activity){
        String appVersion = null;
        try {
            appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * Callback pair for saveImageToInternalStorage, invoked from the Volley listeners; a null
     * listener is simply skipped.
     */
    public interface ImageSaveToInternalStorage {
        public void onSuccess();

        public void onFailed();
    }
}
