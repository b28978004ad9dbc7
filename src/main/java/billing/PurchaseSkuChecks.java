/*
 * Classifies a billing Purchase by the first entry of its SKU list. The methods answer whether it
 * is an attempt pack, the iprecognition product or a monthly or yearly period, and whether it is
 * in the purchased state. The hash-based methods switch on String.hashCode and then confirm with
 * equals, so a different string that shares a hash still returns false.
 */
package billing;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSkuChecks {
    /**
     * True for "iprecognition" and for "attempts.1" to "attempts.4"; a null or any other SKU gives
     * false.
     */
    public static final boolean isAttemptOrIprecognitionPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        String str = purchase.getSkus().get(0);
        if (str != null) {
            int hashCode = str.hashCode();
            if (hashCode != 1270187056) {
                switch (hashCode) {
                    case 1880413065:
                        if (str.equals("attempts.1")) {
                            return true;
                        }
                        return false;
                    case 1880413066:
                        return str.equals("attempts.2");
                    case 1880413067:
                        return str.equals("attempts.3");
                    case 1880413068:
                        return str.equals("attempts.4");
                    default:
                        return false;
                }
            } else if (str.equals("iprecognition")) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for "iprecognition", "1.year" and "1.month". Unmatched hashes fall through to the false
     * held in z.
     */
    public static final boolean isIprecognitionOrPeriodPurchase(Purchase purchase) {
        boolean z = false;
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        String str = purchase.getSkus().get(0);
        if (str != null) {
            int hashCode = str.hashCode();
            if (hashCode != 1270187056) {
                if (hashCode != 1449015258) {
                    if (hashCode == 1959028355) {
                        return str.equals("1.month");
                    }
                } else {
                    return str.equals("1.year");
                }
            } else {
                return str.equals("iprecognition");
            }
        }
        return z;
    }

    /**
     * Same as isIprecognitionOrPeriodPurchase without the iprecognition case.
     */
    public static final boolean isYearOrMonthPurchase(Purchase purchase) {
        boolean z = false;
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        String str = purchase.getSkus().get(0);
        if (str != null) {
            int hashCode = str.hashCode();
            if (hashCode != 1449015258) {
                if (hashCode == 1959028355) {
                    return str.equals("1.month");
                }
            } else {
                return str.equals("1.year");
            }
        }
        return z;
    }

    public static final boolean isIprecognitionPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        // areEqual compares without calling equals on the SKU, so a null first SKU gives false
        // instead of throwing.
        return Intrinsics.areEqual(purchase.getSkus().get(0), "iprecognition");
    }

    public static final boolean isAttemptPurchase(Purchase purchase) {
        boolean z = false;
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        String str = purchase.getSkus().get(0);
        // The null check is needed because a switch on a null String throws NullPointerException.
        // Every listed case breaks out to set z to true, and only the default returns false early.
        if (str != null) {
            switch (str) {
                case "attempts.1":
                    break;
                case "attempts.2":
                    break;
                case "attempts.3":
                    break;
                case "attempts.4":
                    break;
                default:
                    return z;
            }
            z = true;
        }
        return z;
    }

    /**
     * In the billing library, 1 is Purchase.PurchaseState.PURCHASED, so pending (2) and
     * unspecified (0) purchases give false.
     */
    public static final boolean isPurchased(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        return purchase.getPurchaseState() == 1;
    }
}
