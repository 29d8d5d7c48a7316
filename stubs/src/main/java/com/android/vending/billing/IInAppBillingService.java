/*
 * Stand-in for Google Play's in-app billing service interface (com.android.vending.billing
 * .IInAppBillingService) and its Stub. It answers unpaid: no product details, no buy intent, nothing
 * owned to consume. Only a test's call to Stub.setOwned marks an item owned.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface IInAppBillingService {
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    class Stub extends Binder implements IInAppBillingService {
        private static final int RESULT_OK = 0;
        private static final int RESULT_BILLING_UNAVAILABLE = 3;
        private static final int RESULT_ITEM_ALREADY_OWNED = 7;
        private static final int RESULT_ITEM_NOT_OWNED = 8;

        /** Owned items: purchase token to product id. */
        private static final Map<String, String> owned = new HashMap<String, String>();

        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            if (binder instanceof IInAppBillingService) {
                return (IInAppBillingService) binder;
            }
            // Unlike the real Stub, which wraps a remote binder in a proxy, this ignores the
            // binder and answers locally.
            return new Stub();
        }

        // stand-in only: a test's call marks the product owned under the purchase token
        public static void setOwned(String sku, String purchaseToken) {
            synchronized (owned) {
                owned.put(purchaseToken, sku);
            }
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle bundle = new Bundle();
            synchronized (owned) {
                bundle.putInt("RESPONSE_CODE",
                        owned.containsValue(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_BILLING_UNAVAILABLE);
            }
            return bundle;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            // Empty whatever skus are asked, unlike the real service.
            bundle.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            synchronized (owned) {
                return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
            }
        }
    }
}
