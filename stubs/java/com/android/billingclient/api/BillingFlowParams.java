// Stand-in for Google Play Billing's BillingFlowParams (account id and product details).
package com.android.billingclient.api;

public final class BillingFlowParams {
    private String obfuscatedAccountId;
    private SkuDetails skuDetails;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final BillingFlowParams p = new BillingFlowParams();

        public Builder setObfuscatedAccountId(String id) { p.obfuscatedAccountId = id; return this; }

        public Builder setSkuDetails(SkuDetails details) { p.skuDetails = details; return this; }

        /**
         * Builds without checks, unlike the library, which rejects missing SkuDetails.
         */
        public BillingFlowParams build() { return p; }
    }
}
