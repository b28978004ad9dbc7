/*
 * Converts Play Billing objects into the app's own models. The toPriceOption functions turn a
 * SkuDetails price into a PurchaseOption; the trial variants also flag a free trial, and the
 * yearly one adds a savings percent from getSavingsPercent. toPurchaseModel maps a Purchase into a
 * PurchaseModel, sending attempt and iprecognition SKUs to toAttemptPurchaseModel and all others
 * to toSubscriptionPurchaseModel with a computed expiry. Only the first SKU of a purchase is read.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.peldatec.scanandtranslate.data.billing.model.entitlement.PurchaseModel;

import java.util.ArrayList;

import app.purchase.PurchaseOption;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class PurchaseMappers {
    /**
     * Each of the four AdditionalZalteRix mappers copies only the formatted price string; the
     * other constructor arguments are fixed.
     */
    public static final PurchaseOption.AdditionalZalteRix.AdditionalZalteRixFour toPriceOptionA(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "<this>");
        String str = skuDetails.getPrice();
        Intrinsics.checkNotNullExpressionValue(str, "this.price");
        return new PurchaseOption.AdditionalZalteRix.AdditionalZalteRixFour(null, str, 0, 5, null);
    }

    public static final PurchaseOption.AdditionalZalteRix.AdditionalZalteRixOne toPriceOptionB(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "<this>");
        String str = skuDetails.getPrice();
        Intrinsics.checkNotNullExpressionValue(str, "this.price");
        return new PurchaseOption.AdditionalZalteRix.AdditionalZalteRixOne(null, str, 0, 5, null);
    }

    public static final PurchaseOption.AdditionalZalteRix.AdditionalZalteRixThree toPriceOptionC(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "<this>");
        String str = skuDetails.getPrice();
        Intrinsics.checkNotNullExpressionValue(str, "this.price");
        return new PurchaseOption.AdditionalZalteRix.AdditionalZalteRixThree(null, str, 0, 5, null);
    }

    public static final PurchaseOption.AdditionalZalteRix.AdditionalZalteRixTwo toPriceOptionD(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "<this>");
        String str = skuDetails.getPrice();
        Intrinsics.checkNotNullExpressionValue(str, "this.price");
        return new PurchaseOption.AdditionalZalteRix.AdditionalZalteRixTwo(null, str, 0, 5, null);
    }

    /**
     * Builds the PurchaseModel for attempt and iprecognition SKUs. The slot that
     * toSubscriptionPurchaseModel fills with the expiry is null here, and the second argument is 1
     * where that method passes 0.
     */
    private static final PurchaseModel toAttemptPurchaseModel(Purchase purchase, String str) {
        String orderId = purchase.getOrderId();
        // Reads the first SKU only; an empty SKU list makes get(0) throw
        // IndexOutOfBoundsException.
        String str2 = purchase.getSkus().get(0);
        String purchaseToken = purchase.getPurchaseToken();
        int isAcknowledged = purchase.isAcknowledged() ? 1 : 0;
        long purchaseTime = purchase.getPurchaseTime();
        int purchaseState = purchase.getPurchaseState();
        // Purchase state is remapped: 1 (PURCHASED) becomes 1, 2 (PENDING) becomes 0, and anything
        // else becomes -1. Acknowledgement becomes 1 or 0.
        return new PurchaseModel(orderId, 1, str, null, null, str2, purchaseToken, null, Integer.valueOf(isAcknowledged), Long.valueOf(purchaseTime), null, null, null, null, null, Integer.valueOf(purchaseState != 1 ? purchaseState != 2 ? -1 : 0 : 1), null, null, null, null, null, 0L, true);
    }

    public static final PurchaseOption.Lifetime toPriceOptionE(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "<this>");
        String str = skuDetails.getPrice();
        Intrinsics.checkNotNullExpressionValue(str, "this.price");
        return new PurchaseOption.Lifetime(null, str, 1, null);
    }

    public static final PurchaseOption.OneMonthSubscription toTrialPriceOption(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "<this>");
        // A non-empty free-trial period string marks the option as having a trial.
        boolean z = skuDetails.getFreeTrialPeriod().length() > 0;
        String str = skuDetails.getPrice();
        Intrinsics.checkNotNullExpressionValue(str, "price");
        return new PurchaseOption.OneMonthSubscription(null, str, z, 1, null);
    }

    public static final PurchaseOption.OneYearSubscription toTrialDiscountPriceOption(SkuDetails skuDetails, Long l) {
        Intrinsics.checkNotNullParameter(skuDetails, "<this>");
        boolean z = skuDetails.getFreeTrialPeriod().length() > 0;
        String str = skuDetails.getPrice();
        // Uses the SKU's original price in micros, not its current price, so the savings shown do
        // not follow a discounted price; a null l gives 0.
        int savingsPercent = getSavingsPercent(skuDetails.getOriginalPriceAmountMicros(), l);
        Intrinsics.checkNotNullExpressionValue(str, "price");
        return new PurchaseOption.OneYearSubscription(null, str, savingsPercent, z, 1, null);
    }

    public static final PurchaseModel toPurchaseModel(Purchase purchase, String str) {
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        String str2 = purchase.getSkus().get(0);
        // Expiry is one year (31557600000 ms) after purchase, one month (2629800000 ms) for "1.month"
        long purchaseTime = 31557600000L + purchase.getPurchaseTime();
        // Attempt and iprecognition SKUs return early and get no expiry. "1.month" swaps in the
        // shorter period, and "1.year", any other SKU or a null one keeps the default.
        if (str2 != null) {
            switch (str2) {
                case "iprecognition":
                case "attempts.1":
                case "attempts.2":
                case "attempts.3":
                case "attempts.4":
                    return toAttemptPurchaseModel(purchase, str);
                case "1.month":
                    purchaseTime = purchase.getPurchaseTime() + 2629800000L;
                    break;
                default:
                    break;
            }
        }
        return toSubscriptionPurchaseModel(purchase, str, Long.valueOf(purchaseTime));
    }

    private static final PurchaseModel toSubscriptionPurchaseModel(Purchase purchase, String str, Long l) {
        int i;
        Integer num;
        String orderId = purchase.getOrderId();
        ArrayList<String> skus = purchase.getSkus();
        Integer valueOf = 0;
        String str2 = skus.get(0);
        String purchaseToken = purchase.getPurchaseToken();
        int isAcknowledged = purchase.isAcknowledged() ? 1 : 0;
        long purchaseTime = purchase.getPurchaseTime();
        int purchaseState = purchase.getPurchaseState();
        // Same state remapping as toAttemptPurchaseModel: 1 to 1, 2 to 0, anything else to -1; num
        // is 0 on both paths.
        if (purchaseState != 1) {
            num = 0;
            i = purchaseState != 2 ? -1 : 0;
        } else {
            i = 1;
            num = 0;
        }
        return new PurchaseModel(orderId, valueOf, str, null, null, str2, purchaseToken, true, Integer.valueOf(isAcknowledged), Long.valueOf(purchaseTime), l, null, null, null, null, Integer.valueOf(i), null, null, num, null, null, 0L, true);
    }

    // Percent saved by this price against twelve times the given price
    public static final int getSavingsPercent(long j, Long l) {
        // Example: j = 60,000,000 and l = 10,000,000 give 60,000,000 × 100 / 120,000,000 = 50, so
        // the result is 50. A j above 12 × l yields a negative percent. The arithmetic runs in
        // float, so very large micros values lose precision before rounding.
        return l == null ? 0 : 100 - MathKt.roundToInt(j * 100.0F / (l.longValue() * 12));
    }
}
