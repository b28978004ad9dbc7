/*
 * Sends in-app purchase data for logging once the Play Billing library is present and its client
 * is connected. sendPurchaseEvents picks either a purchase-history query or a current-purchases
 * query. Both completion callbacks call clearCache on the shared singleton, which hands the
 * wrapper's purchases and product details to PurchaseLogHandler and then empties the purchase
 * list. Each method returns early when a_2.d is true and passes any Throwable to a_2.b instead of
 * rethrowing it.
 */
package app.billing.purchase;

import android.content.Context;

import n7.a_2;

public final class PurchaseEventLogger {
    /**
     * Single instance that the static query callbacks use to reach clearCache.
     */
    public static final PurchaseEventLogger instance = new PurchaseEventLogger();

    private static final void onPurchaseHistoryQueried() {
        if (a_2.d(PurchaseEventLogger.class)) {
            return;
        }
        try {
            instance.clearCache();
        } catch (Throwable th) {
            a_2.b(th, PurchaseEventLogger.class);
        }
    }

    private static final void onPurchasesQueried() {
        if (a_2.d(PurchaseEventLogger.class)) {
            return;
        }
        try {
            instance.clearCache();
        } catch (Throwable th) {
            a_2.b(th, PurchaseEventLogger.class);
        }
    }

    private PurchaseEventLogger() {
    }

    private final void clearCache() {
        if (a_2.d(this)) {
            return;
        }
        try {
            PurchaseLogHandler inMemoryPersistedEvents = PurchaseLogHandler.INSTANCE;
            BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
            // Logging must run before the clear on the next line, or the purchases collected by
            // the query would be dropped without being logged.
            PurchaseLogHandler.logPurchases(companion.getPurchases(), companion.getProductDetails());
            companion.getPurchases().clear();
        } catch (Throwable th) {
            a_2.b(th, this);
        }
    }

    public static final void sendPurchaseEvents(Context context) {
        if (a_2.d(PurchaseEventLogger.class)) {
            return;
        }
        try {
            // Returns before any billing call when the library class cannot be found.
            if (ClassFinder.find("com.android.billingclient.api.Purchase") == null) {
                return;
            }
            BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
            BillingClientWrapper c = companion.getOrCreate(context);
            if (c == null) {
                return;
            }
            // When the client is not connected nothing is queried, so neither callback runs.
            if (companion.isConnected().get()) {
                // choose between querying the purchase history and the current purchases
                if (PurchaseLogHandler.shouldQueryHistory()) {
                    c.queryPurchaseHistory("inapp", PurchaseEventLogger::onPurchaseHistoryQueried);
                } else {
                    c.queryPurchases("inapp", PurchaseEventLogger::onPurchasesQueried);
                }
            }
        } catch (Throwable th) {
            a_2.b(th, PurchaseEventLogger.class);
        }
    }
}
