// Stand-in for Google Play Billing's ConsumeParams (purchase token).
package com.android.billingclient.api;

public final class ConsumeParams {
    private String purchaseToken;

    public String getPurchaseToken() { return purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final ConsumeParams p = new ConsumeParams();

        public Builder setPurchaseToken(String token) { p.purchaseToken = token; return this; }

        /**
         * Builds without checks, unlike the library, which requires a purchase token.
         */
        public ConsumeParams build() { return p; }
    }
}
