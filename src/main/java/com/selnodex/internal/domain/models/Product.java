/*
 * Immutable value holding a vendor product ID, its introductory-offer eligibility and a timestamp.
 * The constructor rejects a null ID or eligibility, so the getters return the values exactly as
 * they were given.
 */
package com.selnodex.internal.domain.models;

import com.selnodex.models.SelnodexEligibility;

import runtime.NullChecks;

public final class Product {

    private final String vendorProductId;
    private final SelnodexEligibility introductoryOfferEligibility;
    private final long timestamp;

    /**
     * Both reference arguments are checked before any field is assigned, so a null argument throws
     * and no partly filled Product escapes. The timestamp is stored unchecked and may be any long,
     * including zero or a negative value.
     */
    public Product(String vendorProductId, SelnodexEligibility introductoryOfferEligibility, long timestamp) {
        NullChecks.checkNotNullParameter(vendorProductId, "vendorProductId");
        NullChecks.checkNotNullParameter(introductoryOfferEligibility, "introductoryOfferEligibility");
        this.vendorProductId = vendorProductId;
        this.introductoryOfferEligibility = introductoryOfferEligibility;
        this.timestamp = timestamp;
    }

    public final SelnodexEligibility getIntroductoryOfferEligibility() {
        return this.introductoryOfferEligibility;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getVendorProductId() {
        return this.vendorProductId;
    }
}
