/*
 * Tells whether a purchase's product id is one of three fixed subscription ids; a null id or any
 * other id yields false.
 */
package app.billing2;

import com.peldatec.scanandtranslate.data.billing.model.entitlement.PurchaseModel;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProductsKt {
    public static final boolean isSubscriptionProduct(PurchaseModel purchaseModel) {
        Intrinsics.checkNotNullParameter(purchaseModel, "<this>");

        String productId = purchaseModel.getProductId();

        if (productId != null) {
            // The hash is compared first, as in a string switch, but a matching hash alone is not
            // enough, so equals confirms the exact id before returning true.
            int hashCode = productId.hashCode();

            if (hashCode != 1270187056) {
                if (hashCode != 1449015258) {
                    if (hashCode == 1959028355 && productId.equals("1.month")) {
                        return true;
                    }
                } else if (productId.equals("1.year")) {
                    return true;
                }
            } else if (productId.equals("iprecognition")) {
                return true;
            }
        }

        return false;
    }
}
