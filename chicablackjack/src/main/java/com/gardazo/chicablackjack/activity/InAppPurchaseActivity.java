/*
 * Shows a purchase screen and talks to the Play billing service through IInAppBillingService. Once
 * a service connection exists, mService holds the binder proxy and a worker thread queries store
 * details for inapp_product_id; purchasePackage launches the buy flow. The outcome arrives in
 * onActivityResult under request code 1101. There, a successful purchase of the matching SKU is
 * consumed, chips are credited to the game scene, and the ad flag is cleared and saved. mService
 * and skuDetails are shared between the UI thread and the price-query thread.
 */
package com.gardazo.chicablackjack.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.game.Preferences;
import com.gardazo.chicablackjack.game.SceneManager;
import com.gardazo.chicablackjack.utils.X2Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseActivity extends Activity {
    public static final String TAG = "InAppPurchaseActivity";
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; every billing call reads it,
     * so it is null until the connection callback has run.
     */
    IInAppBillingService mService;

    /**
     * Written on the worker thread in getPriceFromStore and read later inside the runnable posted
     * to the UI thread, which therefore sees the bundle from the latest query.
     */
    Bundle skuDetails;

    /**
     * The single SKU that is queried for a price and the only one that onActivityResult consumes
     * and rewards; that comparison ignores case, while the price loop compares exactly.
     */
    public String  inapp_product_id  =  "a1000_coins";
    /**
     * Used only in the success toast text.
     */
    public String  inapp_product_name  =  "Get 1000 Coins";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inapp);
        setUpButtonListener();
    }

    private void setUpButtonListener() {

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Purchase buttons are currently inactive
        findViewById(R.id.btn_gem_5k).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.btn_gem_23k).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.btn_gem_125k).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Requests a buy intent for product_id of type inapp with an empty developer payload, and when
     * the bundle's value is 0 launches its PendingIntent under request code 1101 so the result is
     * routed to onActivityResult. Any failure, including a RemoteException from the binder call,
     * is logged and swallowed, so callers get no signal that the flow did not start.
     */
    public void purchasePackage(String product_id) {

        try {
            Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(),
                    product_id, "inapp", "");
            int response = buyIntentBundle
                    .getInt("BILLING_RESPONSE_RESULT_OK");
            if (response == 0) {
                PendingIntent pendingIntent = buyIntentBundle
                        .getParcelable("BUY_INTENT");
                // The three zeros are the flags mask, flags values and extra flags of
                // startIntentSenderForResult; the empty Intent is the fill-in intent.
                this.startIntentSenderForResult(pendingIntent.getIntentSender(),
                        1101, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
                        Integer.valueOf(0));
            }
        } catch (RemoteException e) {
            X2Logger.e(TAG, "RemoteException : " + e.getMessage());
        } catch (Exception e) {
            X2Logger.e(TAG, "Error in buyStructure : " + e.getMessage());
        }
    }

    private void setupInAppBilling() {
        bindService(new Intent(
                        "com.android.vending.billing.InAppBillingService.BIND"), mServiceConn,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Bridges the binder lifecycle to mService. On connect it also starts the price query on a new
     * thread, keeping the blocking getSkuDetails binder call off the main thread where
     * onServiceConnected is delivered.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Later billing calls then see null; purchasePackage and getPriceFromStore catch the
            // resulting exception and log it.
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {

            X2Logger.e(TAG, "onServiceConnected : Service Connected");

            mService = IInAppBillingService.Stub.asInterface(service);
            new Thread() {
                @Override
                public void run() {
                    getPriceFromStore();
                }
            }.start();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mServiceConn != null)
        {}
    }

    /**
     * Runs on the worker thread started by onServiceConnected. It asks getSkuDetails about the one
     * SKU in ITEM_ID_LIST and stores the reply in skuDetails. The UI-side runnable then parses
     * each JSON string in DETAILS_LIST and logs its productId and price. Errors on either thread
     * are logged, not rethrown.
     */
    public void getPriceFromStore() {
        try {
            ArrayList<String> skuList = new ArrayList<String>();

            skuList.add( inapp_product_id);

            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
            try {
                skuDetails = mService.getSkuDetails(3, getPackageName(),
                        "inapp", querySkus);
                int response = skuDetails.getInt("RESPONSE_CODE");
                Log.i(TAG, "getPriceFromStore RESPONSE_CODE : " + response);
                // RESPONSE_CODE 0 is the only value that posts the UI runnable; any other code is
                // only logged above.
                if (response == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ArrayList<String> responseList = skuDetails
                                        .getStringArrayList("DETAILS_LIST");
                                Log.i(TAG, "responseList size: "
                                        + responseList.size());
                                // Each entry is a JSON string; a missing productId or price makes
                                // getString throw JSONException, which ends the loop through the
                                // catch below.
                                for (String thisResponse : responseList) {
                                    JSONObject object = new JSONObject(
                                            thisResponse);
                                    String sku = object
                                            .getString("productId");
                                    String price = object.getString("price");
                                    Log.i(TAG, sku + " : " + price);

                                    if (sku.equals( inapp_product_id)){
                                    }
                                }
                            } catch (Exception e) {
                                X2Logger.e(TAG,
                                        "Error in set price text : "
                                                + e.getMessage());
                            }
                        }
                    });
                }
            } catch (Exception e) {
                X2Logger.e(TAG, "Error in fetching price : " + e.getMessage());
            }

        } catch (Exception e) {
            X2Logger.e(TAG, "Error in fetching price : " + e.getMessage());
        }

    }

    /**
     * Only results carrying data under request code 1101 are treated as purchases. With RESULT_OK,
     * the RESPONSE_CODE extra (default -1 when absent) picks a branch. Code 0 parses
     * INAPP_PURCHASE_DATA and rewards a matching SKU; 1 and 3 through 8 show the message for that
     * code. Any other value, including -1, falls through the switch without feedback.
     * RESULT_CANCELED shows the same toast on both outer branches, so it appears for any request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        if (data != null && 1101 == requestCode) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", -1);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data
                    .getStringExtra("INAPP_DATA_SIGNATURE");
            if (resultCode == RESULT_OK) {
                try {
                    switch (responseCode) {
                        case 0:
                            JSONObject jo = new JSONObject(purchaseData);
                            String sku = jo.getString("productId");
                            Log.i(TAG, "You have bought product: " + sku);
                            String purchaseToken = jo.getString("purchaseToken");

                            // The consume call runs before the chip credit and ad-flag change; if
                            // it throws, the catch below logs it and none of the reward steps run.
                            // Its response code is only logged and does not gate the reward.
                            if (sku.equalsIgnoreCase(inapp_product_id)) {
                                int response = mService.consumePurchase(3,
                                        getPackageName(), purchaseToken);
                                Log.i(TAG, "consumePurchase response : "
                                        + response);
                                 SceneManager.getGameScene().addAdditionalChips(10000);
                                 Toast.makeText(this,"Thank You ! You have successfully purchased " + inapp_product_name, Toast.LENGTH_SHORT).show();

                                // The flag is set before saveSettings so the saved settings
                                // include it.
                                Preferences.isShowingAds = false;
                                Preferences.saveSettings();
                            }

                            break;
                        case 1:
                            Toast.makeText(this,
                                    "User pressed back or canceled a dialog",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(
                                    this,
                                    "Billing API version is not supported for the type requested",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        case 4:
                            Toast.makeText(this,
                                    "Requested product is not available for purchase",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        case 5:
                            Toast.makeText(
                                    this,
                                    "Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        case 6:
                            Toast.makeText(this, "Fatal error during the API action",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        case 7:
                            Toast.makeText(this,
                                    "Failure to purchase since item is already owned",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        case 8:
                            Toast.makeText(this,
                                    "Failure to consume since item is not owned",
                                    Toast.LENGTH_SHORT).show();
                            break;

                    }
                } catch (JSONException e) {
                    // JSONException comes from malformed purchase JSON or a missing productId or
                    // purchaseToken; any other exception, such as a failed consume call, goes to
                    // the general handler below.
                    X2Logger.e(TAG,
                            "JSONException : Failed to parse purchase data : "
                                    + e.getMessage());
                    e.printStackTrace();
                } catch (Exception e) {
                    X2Logger.e(TAG,
                            "Exception : Error in inapp purchase : "
                                    + e.getMessage());
                    e.printStackTrace();
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Purchase Canceled", Toast.LENGTH_SHORT)
                        .show();
            }

        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "Purchase Canceled", Toast.LENGTH_SHORT)
                    .show();
        }

        // Reached after every branch, including those that already handled the result here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
