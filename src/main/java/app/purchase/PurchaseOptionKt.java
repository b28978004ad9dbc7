/*
 * Answers questions about a PurchaseOption through static helpers that reject a null receiver and
 * then branch on its runtime subclass. Fields that only some subclasses have, the yearly saving
 * and the free-trial flag, are read through casts. The fallback is 0 or false, so callers need not
 * check the type first.
 */
package app.purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseOptionKt {

    /**
     * Example: a yearly option built with 20 gives 20. A Lifetime or monthly option gives 0, the
     * same as a yearly option built with 0.
     */
    public static final int oneYearSavePercentageOf(PurchaseOption $this$oneYearSavePercentageOf) {
        Intrinsics.checkNotNullParameter($this$oneYearSavePercentageOf, "<this>");
        return $this$oneYearSavePercentageOf instanceof PurchaseOption.OneYearSubscription ? ((PurchaseOption.OneYearSubscription)$this$oneYearSavePercentageOf).getOneYearSavePercentage() : 0;
    }

    /**
     * Only the monthly and yearly classes carry the flag. A Lifetime or any attempt pack gives
     * false.
     */
    public static final boolean hasFreeTrialOf(PurchaseOption $this$hasFreeTrialOf) {
        Intrinsics.checkNotNullParameter($this$hasFreeTrialOf, "<this>");
        return $this$hasFreeTrialOf instanceof PurchaseOption.OneMonthSubscription ? ((PurchaseOption.OneMonthSubscription)$this$hasFreeTrialOf).getHasFreeTrial() : ($this$hasFreeTrialOf instanceof PurchaseOption.OneYearSubscription ? ((PurchaseOption.OneYearSubscription)$this$hasFreeTrialOf).getHasFreeTrial() : false);
    }

    public static final boolean isAdditionalZalteRix(PurchaseOption $this$isAdditionalZalteRix) {
        Intrinsics.checkNotNullParameter($this$isAdditionalZalteRix, "<this>");
        return $this$isAdditionalZalteRix instanceof PurchaseOption.AdditionalZalteRix;
    }

    /**
     * Lifetime and every attempt pack count as one-time; both subscription classes do not.
     */
    public static final boolean isOneTimePurchase(PurchaseOption $this$isOneTimePurchase) {
        Intrinsics.checkNotNullParameter($this$isOneTimePurchase, "<this>");
        return $this$isOneTimePurchase instanceof PurchaseOption.Lifetime || $this$isOneTimePurchase instanceof PurchaseOption.AdditionalZalteRix;
    }

    public static final boolean isLifetimeOrSubscription(PurchaseOption $this$isLifetimeOrSubscription) {
        Intrinsics.checkNotNullParameter($this$isLifetimeOrSubscription, "<this>");
        // For the current subclasses, this is exactly the opposite of isAdditionalZalteRix.
        return $this$isLifetimeOrSubscription instanceof PurchaseOption.Lifetime || $this$isLifetimeOrSubscription instanceof PurchaseOption.OneMonthSubscription || $this$isLifetimeOrSubscription instanceof PurchaseOption.OneYearSubscription;
    }

    /**
     * True just for the monthly and yearly classes. Lifetime gives false here, although
     * isLifetimeOrSubscription gives true for it.
     */
    public static final boolean isRecurringSubscription(PurchaseOption $this$isRecurringSubscription) {
        Intrinsics.checkNotNullParameter($this$isRecurringSubscription, "<this>");
        return $this$isRecurringSubscription instanceof PurchaseOption.OneMonthSubscription || $this$isRecurringSubscription instanceof PurchaseOption.OneYearSubscription;
    }
}
