// Stand-in for Google Play Billing's SkuDetails: reads the fields from its JSON as the SDK does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    private final JSONObject o;

    public SkuDetails(String jsonSkuDetails) {
        // The SDK declares JSONException; the app's decompiled Java callers do not catch it, so it
        // is thrown unchecked here.
        this.json = jsonSkuDetails;
        this.o = parse(jsonSkuDetails);
    }

    public String getOriginalJson() { return json; }

    public String getSku() { return o.optString("productId"); }

    public String getType() { return o.optString("type"); }

    public String getPrice() { return o.optString("price"); }

    public long getPriceAmountMicros() { return o.optLong("price_amount_micros"); }

    public String getPriceCurrencyCode() { return o.optString("price_currency_code"); }

    public long getOriginalPriceAmountMicros() { return o.has("original_price_micros") ? o.optLong("original_price_micros") : getPriceAmountMicros(); }

    public String getFreeTrialPeriod() { return o.optString("freeTrialPeriod"); }

    public String getTitle() { return o.optString("title"); }

    public String getDescription() { return o.optString("description"); }

    public String getSubscriptionPeriod() { return o.optString("subscriptionPeriod"); }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
