// Stand-in for Google Play Billing's Purchase: reads the fields from its JSON as the SDK does.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String json;
    private final String signature;
    private final JSONObject o;

    public Purchase(String jsonPurchaseInfo, String signature) {
        // The SDK declares JSONException; the app's decompiled Java callers do not catch it, so it
        // is thrown unchecked here.
        this.json = jsonPurchaseInfo;
        this.signature = signature;
        this.o = parse(jsonPurchaseInfo);
    }

    public String getOriginalJson() { return json; }

    public String getSignature() { return signature; }

    public String getOrderId() { return o.optString("orderId"); }

    public String getPackageName() { return o.optString("packageName"); }

    /**
     * Reads purchaseToken first and falls back to token; the library reads token first, so the two
     * differ when the JSON holds both.
     */
    public String getPurchaseToken() { return o.optString("purchaseToken", o.optString("token")); }

    public long getPurchaseTime() { return o.optLong("purchaseTime"); }

    public int getPurchaseState() { return o.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED; }

    public boolean isAcknowledged() { return o.optBoolean("acknowledged", true); }

    public boolean isAutoRenewing() { return o.optBoolean("autoRenewing"); }

    public int getQuantity() { return o.optInt("quantity", 1); }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray a = o.optJSONArray("productIds");
        if (a != null) {
            for (int i = 0; i < a.length(); i++) skus.add(a.optString(i));
        } else if (o.has("productId")) {
            skus.add(o.optString("productId"));
        }
        return skus;
    }

    public List<String> getProducts() { return getSkus(); }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
