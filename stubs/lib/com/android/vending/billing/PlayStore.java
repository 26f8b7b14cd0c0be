// Stand-in for the Google Play Store's billing service, the other end of the served Play Billing library (7.1.1): the
// binder behind "com.android.vending.billing.InAppBillingService.BIND" (interface
// com.android.vending.billing.IInAppBillingService) and the store's purchase screen. No store is on these machines; the
// device driver of the tests and the start (AppDriver.installStore) installs this one as package com.android.vending.
// It sells this app's two plans (product details with prices, a free trial on the yearly plan), owns no purchase, and
// answers unpaid: a buy request is refused with BILLING_UNAVAILABLE, so no purchase goes through. Only a test's own
// call (payNextPurchase, addOwnedPurchase) makes a purchase go through or gives the user one made elsewhere.
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PlayStore {
    public static final String PACKAGE = "com.android.vending";
    public static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    private static final List<JSONObject> owned = new ArrayList<>();
    private static int paidPurchases;
    private static int orders;
    private static Context context;

    private PlayStore() {
    }

    /** The billing service's binder, as the store hands it to a client that binds it. */
    public static synchronized Binder install(Context appContext) {
        context = appContext.getApplicationContext();
        owned.clear();
        paidPurchases = 0;
        return SERVICE;
    }

    /** A test's call: the next purchase started is paid. */
    public static synchronized void payNextPurchase() {
        paidPurchases++;
    }

    /** A test's call: the user already owns the product, bought and acknowledged elsewhere. */
    public static synchronized void addOwnedPurchase(String productId) throws JSONException {
        owned.add(purchase(productId, true));
    }

    public static synchronized List<JSONObject> ownedPurchases() {
        return new ArrayList<>(owned);
    }

    private static JSONObject purchase(String productId, boolean acknowledged) throws JSONException {
        orders++;
        return new JSONObject().put("orderId", "GPA.0000-0000-0000-" + orders).put("packageName", context.getPackageName())
                .put("productId", productId).put("productIds", new JSONArray().put(productId))
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", "token-" + productId + "-" + orders).put("acknowledged", acknowledged)
                .put("autoRenewing", true).put("quantity", 1);
    }

    private static JSONObject phase(String formattedPrice, long micros, String period, int recurrenceMode, int cycles) throws JSONException {
        // Every price is quoted in US dollars whatever the user's country, where the real store
        // quotes prices in the user's local currency.
        return new JSONObject().put("formattedPrice", formattedPrice).put("priceAmountMicros", micros)
                .put("priceCurrencyCode", "USD").put("billingPeriod", period).put("recurrenceMode", recurrenceMode)
                .put("billingCycleCount", cycles);
    }

    private static JSONObject offer(String basePlanId, String offerId, JSONObject... phases) throws JSONException {
        JSONObject offer = new JSONObject().put("basePlanId", basePlanId)
                .put("offerIdToken", basePlanId + (offerId == null ? "" : "-" + offerId) + "-token")
                .put("pricingPhases", new JSONArray(java.util.Arrays.asList(phases))).put("offerTags", new JSONArray());
        return offerId == null ? offer : offer.put("offerId", offerId);
    }

    /** The store's listing of the app's products, null for a product it does not sell. */
    private static JSONObject details(String productId) throws JSONException {
        JSONArray offers = new JSONArray();
        String name;
        switch (productId) {
            case "ixvelio_weekly":
                name = "Weekly";
                offers.put(offer("weekly", null, phase("$2.99", 2_990_000L, "P1W", 1, 0)));
                break;
            case "ixvelio_yearly":
                name = "Yearly";
                offers.put(offer("yearly", "free-trial", phase("Free", 0L, "P3D", 2, 1), phase("$29.99", 29_990_000L, "P1Y", 1, 0)));
                offers.put(offer("yearly", null, phase("$29.99", 29_990_000L, "P1Y", 1, 0)));
                break;
            default:
                return null;
        }
        return new JSONObject().put("productId", productId).put("type", "subs").put("title", name + " (IxveLio)")
                .put("name", name).put("description", "IxveLio Pro, " + name.toLowerCase()).put("packageName", context.getPackageName())
                .put("skuDetailsToken", "details-" + productId).put("subscriptionOfferDetails", offers);
    }

    private static Bundle answer(int responseCode, String debugMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        bundle.putString("DEBUG_MESSAGE", debugMessage);
        return bundle;
    }

    private static synchronized Bundle productDetails(Bundle items) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (String productId : items.getStringArrayList("ITEM_ID_LIST")) {
            JSONObject details = details(productId);
            if (details != null) {
                list.add(details.toString());
            }
        }
        Bundle bundle = answer(0, "");
        bundle.putStringArrayList("DETAILS_LIST", list);
        return bundle;
    }

    private static synchronized Bundle purchases(String type) {
        ArrayList<String> products = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if ("subs".equals(type)) {
            for (JSONObject purchase : owned) {
                products.add(purchase.optString("productId"));
                data.add(purchase.toString());
                // Each purchase carries this fixed text as its signature, unlike the real store,
                // which signs each purchase's data with the app's key.
                signatures.add("stand-in-signature");
            }
        }
        Bundle bundle = answer(0, "");
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", products);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    private static synchronized Bundle buyIntent(String productId) throws JSONException {
        if (details(productId) == null) {
            return answer(4, "The product is not sold by the store.");
        }
        // Unlike the real store, which opens its purchase screen for the user to pay, a buy
        // request here is refused with BILLING_UNAVAILABLE unless a test called payNextPurchase
        // first, and each such call pays for one buy intent only.
        if (paidPurchases == 0) {
            return answer(3, "Google Play was unable to charge the payment method: the store stand-in answers unpaid.");
        }
        paidPurchases--;
        Intent screen = new Intent().setClassName(PACKAGE, PurchaseScreen.class.getName()).putExtra("productId", productId);
        Bundle bundle = answer(0, "");
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, orders, screen,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    private static synchronized Bundle acknowledge(String purchaseToken) throws JSONException {
        for (JSONObject purchase : owned) {
            if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                purchase.put("acknowledged", true);
                return answer(0, "");
            }
        }
        return answer(8, "The user does not own this purchase.");
    }

    /** The store's purchase screen: it charges the user and hands the purchase back to the caller. */
    public static final class PurchaseScreen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent result = new Intent();
            synchronized (PlayStore.class) {
                try {
                    // No screen is shown and the user is never asked: the purchase is recorded as
                    // owned, not yet acknowledged, and handed back as soon as the activity is
                    // created, where the real store waits for the user to confirm and pay.
                    JSONObject purchase = purchase(getIntent().getStringExtra("productId"), false);
                    owned.add(purchase);
                    result.putExtras(answer(0, ""));
                    result.putExtra("INAPP_PURCHASE_DATA", purchase.toString());
                    result.putExtra("INAPP_DATA_SIGNATURE", "stand-in-signature");
                } catch (JSONException e) {
                    result.putExtras(answer(6, e.toString()));
                }
            }
            setResult(RESULT_OK, result);
            finish();
        }
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static final Binder SERVICE = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            try {
                int apiVersion = data.readInt();
                data.readString();
                Bundle answer;
                switch (code) {
                    case 1: // isBillingSupported(apiVersion, packageName, type)
                    case 10: // isBillingSupportedExtraParams(apiVersion, packageName, type, extraParams)
                        reply.writeNoException();
                        reply.writeInt(apiVersion <= 23 ? 0 : 3);
                        return true;
                    case 901: // getSkuDetailsExtraParams(apiVersion, packageName, type, skusBundle, extraParams)
                        data.readString();
                        answer = productDetails(readBundle(data));
                        break;
                    case 4: // getPurchases(apiVersion, packageName, type, continuationToken)
                    case 11: // getPurchasesExtraParams(apiVersion, packageName, type, continuationToken, extraParams)
                        answer = purchases(data.readString());
                        break;
                    case 8: // getBuyIntentExtraParams(apiVersion, packageName, sku, type, developerPayload, extraParams)
                        answer = buyIntent(data.readString());
                        break;
                    case 902: // acknowledgePurchaseExtraParams(apiVersion, packageName, purchaseToken, extraParams)
                        answer = acknowledge(data.readString());
                        break;
                    default:
                        // Every transaction not listed above, such as consuming a purchase,
                        // answers BILLING_UNAVAILABLE instead of being carried out as the real
                        // store would.
                        answer = answer(3, "Not offered by the store stand-in.");
                }
                reply.writeNoException();
                reply.writeInt(1);
                answer.writeToParcel(reply, 0);
                return true;
            } catch (JSONException e) {
                reply.writeException(new IllegalStateException(e));
                return true;
            }
        }
    };
}
