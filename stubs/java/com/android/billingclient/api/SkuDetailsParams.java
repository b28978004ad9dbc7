// Stand-in for Google Play Billing's SkuDetailsParams (sku list and type).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    private List<String> skus = new ArrayList<>();
    private String type;

    public List<String> getSkusList() { return skus; }

    public String getSkuType() { return type; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final SkuDetailsParams p = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) { p.skus = new ArrayList<>(skus); return this; }

        public Builder setType(String type) { p.type = type; return this; }

        /**
         * Builds without checks, unlike the library, which requires the type.
         */
        public SkuDetailsParams build() { return p; }
    }
}
