/*
 * Stand-in for Google Play services' GooglePlayServicesUtil: the device has Play services, so the
 * check answers ConnectionResult.SUCCESS.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** The stand-in knows no error that the user could mend. */
    public static boolean isUserRecoverableError(int errorCode) {
        return false;
    }

    /** A dialog that only names the error. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .create();
    }
}
