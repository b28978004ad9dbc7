/*
 * Turns the cached SkuDetails in billing storage into PurchaseOption values, choosing a mapper by
 * fixed product id. getProduct is the entry point and returns null when storage has no details for
 * the id or the id is not one of the known ones. The yearly option is built together with the
 * monthly option's original price taken from the same storage. getAttemptProducts builds the four
 * attempt packs and sets each one's attempt count from remote config whenever that config supplies
 * an amount.
 */
package app.billing3;

import com.android.billingclient.api.SkuDetails;

import app.billing.storage.BillingStorage;
import app.purchase.PurchaseOption;
import app.remoteconfig3.RemoteConfigCache;
import billing.PurchaseMappers;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductRepository {

    private final BillingStorage billingCache;

    private final RemoteConfigCache remoteConfigCache;

    public ProductRepository(BillingStorage billingStorage, RemoteConfigCache remoteConfigCache) {
        Intrinsics.checkNotNullParameter(billingStorage, "billingCacheClient");
        Intrinsics.checkNotNullParameter(remoteConfigCache, "remoteConfigCache");
        this.billingCache = billingStorage;
        this.remoteConfigCache = remoteConfigCache;
    }

    private final PurchaseOption.AdditionalZalteRix getAttemptProduct(String productId) {
        PurchaseOption product = getProduct(productId);
        // The result is null when the product is missing or does not map to an AdditionalZalteRix.
        PurchaseOption.AdditionalZalteRix additionalZalteRix = product instanceof PurchaseOption.AdditionalZalteRix ? (PurchaseOption.AdditionalZalteRix) product : null;
        if (additionalZalteRix != null) {
            int consumableAmount = this.remoteConfigCache.getConsumableAmount(productId);
            // -666 means the remote config has no amount for this product
            if (consumableAmount != -666) {
                additionalZalteRix.setAdditionalAttempts(consumableAmount);
            }
        }
        return additionalZalteRix;
    }

    private final PurchaseOption toProduct(SkuDetails skuDetails) {
        // This stays null when storage has no monthly details, and the null is passed on to the
        // yearly mapper.
        Long monthlyPriceMicros = null;
        // The String switch compares with equals, and any sku not listed here falls to the default
        // and maps to null.
        switch (skuDetails.getSku()) {
            case "1.month":
                return PurchaseMappers.toTrialPriceOption(skuDetails);
            case "1.year":
                BillingStorage billingStorage = this.billingCache;
                SkuDetails monthlyDetails = billingStorage.getSkuDetails("1.month");
                if (monthlyDetails != null) {
                    monthlyPriceMicros = Long.valueOf(monthlyDetails.getOriginalPriceAmountMicros());
                }
                return PurchaseMappers.toTrialDiscountPriceOption(skuDetails, monthlyPriceMicros);
            case "attempts.1":
                return PurchaseMappers.toPriceOptionB(skuDetails);
            case "attempts.2":
                return PurchaseMappers.toPriceOptionD(skuDetails);
            case "attempts.3":
                return PurchaseMappers.toPriceOptionC(skuDetails);
            case "attempts.4":
                return PurchaseMappers.toPriceOptionA(skuDetails);
            case "iprecognition":
                return PurchaseMappers.toPriceOptionE(skuDetails);
            default:
                return null;
        }
    }

    /**
     * The list keeps the fixed order attempts.1 to attempts.4, and any entry can be null when its
     * product is missing.
     */
    public final List<PurchaseOption.AdditionalZalteRix> getAttemptProducts() {
        return CollectionsKt.listOf(new PurchaseOption.AdditionalZalteRix[]{getAttemptProduct("attempts.1"), getAttemptProduct("attempts.2"), getAttemptProduct("attempts.3"), getAttemptProduct("attempts.4")});
    }

    public final PurchaseOption getProduct(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        // Only cached details are consulted, so the result depends on what billing storage already
        // holds.
        SkuDetails skuDetails = this.billingCache.getSkuDetails(productId);
        if (skuDetails == null) {
            return null;
        }
        return toProduct(skuDetails);
    }
}
