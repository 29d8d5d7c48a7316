/*
 * Works as the startup screen: it starts a Tapjoy connection and, after a short delay, clears the
 * stored user email and first name and moves on to the blackjack screen through X2Helper. It also
 * holds helpers for starting GCM registration after a Play Services check, and for saving a server
 * user profile before navigating. The GCM broadcast receiver is registered in onResume and
 * unregistered in onPause, in both cases only once setRegistrationBroadcastReceiver has created
 * it.
 */
package com.nordania.simpleblackjackintheworld.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.gcm.X2RegistrationIntentService;
import com.nordania.simpleblackjackintheworld.preferences.X2SharedPreferences;
import com.nordania.simpleblackjackintheworld.server.response.CheckUserResponse;
import com.nordania.simpleblackjackintheworld.utils.X2Helper;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

import java.util.Hashtable;

public class InitActivity extends Activity {
    private static final String TAG = "InitActivity";
    /**
     * Request code passed to the Play Services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Stays null unless setRegistrationBroadcastReceiver runs; onResume and onPause check for
     * that.
     */
    private BroadcastReceiver gcmRegistrationBroadcastReceiver;
    /**
     * Created while the activity is being constructed on the main thread, so the delayed runnable
     * also runs on the main thread.
     */
    private Handler delayHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The connection proceeds asynchronously; its listener only logs, so navigation below does
        // not wait for it.
        connectToTapjoy();

        // The delay 1000/10 is 100 ms; after it, both user fields are overwritten and this
        // activity hands off to the blackjack screen.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                X2SharedPreferences.getInstance(InitActivity.this).putString("user_email", "");
                X2SharedPreferences.getInstance(InitActivity.this).putString("user_first_name", "");
                X2Helper.finishThisActivityAndGotoBlackJack(InitActivity.this);
            }
        }, 1000/10);
    }

    /**
     * Connecting to Tapjoy.
     */
    private void connectToTapjoy() {
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        // Enables Tapjoy SDK logging for this connection.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");

        String tapjoySDKKey = getString(R.string.tapjoy_sdk_key);
		Tapjoy.connect(this.getApplicationContext(), tapjoySDKKey, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                Log.d(TAG, "Tapjoy connect Succeeded");
            }

            @Override
            public void onConnectFailure() {
                Log.d(TAG, "Tapjoy connect Failed");
            }
        });
    }

    private void setRegistrationBroadcastReceiver() {
        gcmRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    /**
     * Saves email and first name from the response. Navigation happens right away if the profile
     * image file already exists, otherwise only after it downloads successfully; on a failed
     * download it only logs, and the screen stays.
     */
    private void setUserInfoToPreferences(CheckUserResponse.Response responseData) {
        X2SharedPreferences.getInstance(this).putString("user_email", responseData.getUserEmail());
        X2SharedPreferences.getInstance(this).putString("user_first_name", responseData.getFirstName());

        if (!X2Helper.getImageUserProfile(this).exists()) {
            String imageUrl = responseData.getUserImg();
            X2Helper.saveImageToInternalStorage(this, imageUrl, X2Helper.IMG_USER_PROFILE, new X2Helper.ImageSaveToInternalStorage() {
                @Override
                public void onSuccess() {
                    X2Logger.e(TAG, "saveImageToInternalStorage - onSuccess");
                    X2Helper.finishThisActivityAndGotoBlackJack(InitActivity.this);
                }

                @Override
                public void onFailed() {
                    X2Logger.e(TAG, "saveImageToInternalStorage - onFailed");
                }
            });
        } else {
            X2Helper.finishThisActivityAndGotoBlackJack(this);
        }
    }

    /**
     * The registration service is started only when checkPlayServices returns true.
     */
    private void startGCMService() {
        // Check device for Play Services APK.
        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, X2RegistrationIntentService.class);
            startService(intent);
        }
    }

    /**
     * Returns true only on SUCCESS. A recoverable error shows the resolution dialog, any other
     * error finishes the activity, and both return false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gcmRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(gcmRegistrationBroadcastReceiver,
                    new IntentFilter(X2Helper.REGISTRATION_COMPLETE));
        }
    }

    @Override
    protected void onPause() {
        // Mirrors the registration in onResume, so the receiver is only listening while the
        // activity is in the foreground.
        if (gcmRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(gcmRegistrationBroadcastReceiver);
        }
        super.onPause();
    }
}
