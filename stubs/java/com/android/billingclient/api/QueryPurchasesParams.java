// Stand-in for Google Play Billing's QueryPurchasesParams (product type).
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private String productType;

    public String getProductType() { return productType; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final QueryPurchasesParams p = new QueryPurchasesParams();

        public Builder setProductType(String type) { p.productType = type; return this; }

        /**
         * Builds without checks, unlike the library, which requires a product type.
         */
        public QueryPurchasesParams build() { return p; }
    }
}
