/*
 * Works out the user's premium status from cached promotions and purchases and publishes it.
 * checkPremiumStatus reads both lists from BillingStorage and hands them to resolvePremiumStatus,
 * which consults promotions first and then purchases, split by whether each came from Google. The
 * result is pushed into a BehaviorSubject. The previous and new values are then compared so that
 * grace-period transitions can be logged through AnalyticsLogger, and a grace period's expiry time
 * is forwarded into a second subject. The class keeps no status of its own; the subjects passed in
 * hold it between calls.
 */
package billing;

import android.util.Log;

import com.peldatec.scanandtranslate.data.billing.model.entitlement.PromotionModel;
import com.peldatec.scanandtranslate.data.billing.model.entitlement.PurchaseModel;

import app.analytics.AnalyticsLogger;
import app.billing.storage.BillingStorage;
import app.billing2.PurchaseProductsKt;
import app.billing2.SubscriptionStatus;
import app.purchase.PremiumStatus;
import app.purchase.PremiumStatusUtils;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class PremiumStatusChecker {
    /**
     * Source of the cached promotion and purchase lists, which are read again on every check.
     */
    private final BillingStorage billingCacheClient;
    /**
     * Receives only the grace-period transition events sent by notifyPremiumStatusChange.
     */
    private final AnalyticsLogger appCenterEventUtils;

    public PremiumStatusChecker(BillingStorage billingStorage, AnalyticsLogger analyticsLogger) {
        Intrinsics.checkNotNullParameter(billingStorage, "billingCacheClient");
        Intrinsics.checkNotNullParameter(analyticsLogger, "appCenterEventUtils");
        this.billingCacheClient = billingStorage;
        this.appCenterEventUtils = analyticsLogger;
    }

    // Promotions come first, then non-Google purchases, then Google purchases
    private final PremiumStatus resolvePremiumStatus(List<PromotionModel> list, List<PurchaseModel> list2) {
        PremiumStatus premiumStatusFromPromotions = getPremiumStatusFromPromotions(list);
        // Any promotion result other than NotPremium wins outright, before purchases are looked
        // at.
        if (!Intrinsics.areEqual(premiumStatusFromPromotions, PremiumStatus.NotPremium.INSTANCE)) {
            return premiumStatusFromPromotions;
        }
        List<PurchaseModel> nonGooglePurchases = null;
        Iterable<PurchaseModel> iterable;
        // Null entries are dropped. A null purchase list leaves nonGooglePurchases null, which
        // getPremiumStatusFromPurchases treats as having no purchases.
        if (list2 != null && (iterable = CollectionsKt.filterNotNull(list2)) != null) {
            nonGooglePurchases = new ArrayList<>();
            for (PurchaseModel purchaseModel : iterable) {
                if (!purchaseModel.getDataSourceIsGoogle()) {
                    nonGooglePurchases.add(purchaseModel);
                }
            }
        }
        PremiumStatus premiumStatusFromPurchases = getPremiumStatusFromPurchases(nonGooglePurchases);
        // Unlike the promotion step, this tests isPremium. A non-Google result that isPremium
        // rejects is discarded and the Google result is returned instead, even when that result is
        // NotPremium.
        if (PremiumStatusUtils.isPremium(premiumStatusFromPurchases)) {
            return premiumStatusFromPurchases;
        }
        List<PurchaseModel> googlePurchases = null;
        if (list2 != null) {
            Iterable<PurchaseModel> notNullPurchases = CollectionsKt.filterNotNull(list2);
            if (notNullPurchases != null) {
                googlePurchases = new ArrayList<>();
                for (PurchaseModel purchaseModel2 : notNullPurchases) {
                    if (purchaseModel2.getDataSourceIsGoogle()) {
                        googlePurchases.add(purchaseModel2);
                    }
                }
            }
        }
        // The Google list uses the same null filtering but the opposite source test, so each
        // non-null purchase lands in exactly one of the two lists.
        return getPremiumStatusFromGoogleData(googlePurchases);
    }

    /**
     * Logs the list size (0 for null), keeps the non-null entries accepted by
     * isSubscriptionProduct and turns the first of them into a status. Null input, or input with
     * no accepted entry, ends in NotPremium.
     */
    private final PremiumStatus getPremiumStatusFromGoogleData(List<PurchaseModel> list) {
        PremiumStatus premiumStatus;
        StringBuilder sb = new StringBuilder();
        sb.append("mylog getPremiumStatusFromGoogleData - Processing ");
        sb.append(list == null ? 0 : list.size());
        sb.append(" Google purchases");
        Log.d("Test", sb.toString());
        if (list != null) {
            List<PurchaseModel> validPurchases = new ArrayList<>();
            for (PurchaseModel item : list) {
                if (item != null && PurchaseProductsKt.isSubscriptionProduct(item)) {
                    validPurchases.add(item);
                }
            }
            Iterator<PurchaseModel> it = validPurchases.iterator();
            // An if rather than a loop: only the first valid purchase decides the result, and
            // later ones are never examined.
            if (it.hasNext()) {
                PurchaseModel purchase = it.next();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("mylog Google purchase found: ");
                sb2.append((Object) (purchase == null ? null : purchase.getProductId()));
                sb2.append(", type: ");
                sb2.append(purchase == null ? null : purchase.getCustomProductType());
                sb2.append(", paymentState: ");
                sb2.append(purchase == null ? null : purchase.getPaymentState());
                Log.d("Test", sb2.toString());
                boolean z = false;
                if (purchase != null) {
                    Integer customProductType = purchase.getCustomProductType();
                    // Custom product type 1 takes the lifetime path. Any other value, including
                    // null, is accepted as a subscription without looking at its payment state.
                    if (customProductType != null && customProductType.intValue() == 1) {
                        z = true;
                    }
                }
                String productId;
                if (z) {
                    boolean isPending = false;
                    if (purchase != null) {
                        Integer paymentState = purchase.getPaymentState();
                        if (paymentState != null && paymentState.intValue() == 0) {
                            isPending = true;
                        }
                    }
                    // A lifetime purchase with payment state 0 returns NotPremium straight away,
                    // without trying the remaining purchases.
                    if (isPending) {
                        Log.d("Test", "mylog Google lifetime purchase pending");
                        return PremiumStatus.NotPremium.INSTANCE;
                    }
                    Log.d("Test", "mylog Google lifetime purchase accepted");
                    premiumStatus = PremiumStatus.LifetimePremium.INSTANCE;
                    productId = purchase == null ? null : purchase.getProductId();
                } else {
                    Log.d("Test", "mylog Google subscription purchase accepted");
                    premiumStatus = PremiumStatus.SubscriptionPremium.INSTANCE;
                    productId = purchase == null ? null : purchase.getProductId();
                }
                premiumStatus.setProductId(productId);
                return premiumStatus;
            }
        }
        Log.d("Test", "mylog getPremiumStatusFromGoogleData - No valid Google purchases found");
        return PremiumStatus.NotPremium.INSTANCE;
    }

    /**
     * Walks every purchase and keeps the last status set, except in two cases that return at once:
     * an acknowledged type-1 purchase, and an unexpired type-0 purchase with subscription status
     * -2. Null entries and types other than 0 or 1 leave the status unchanged. Example: an
     * unexpired CANCELED subscription followed by an unexpired ACTIVE one gives
     * ActiveSubscription, because the later purchase overwrites the earlier one.
     */
    private final PremiumStatus getPremiumStatusFromPurchases(List<PurchaseModel> list) {
        PremiumStatus premiumStatus = PremiumStatus.NotPremium.INSTANCE;
        if (list != null) {
            for (PurchaseModel purchase : list) {
                boolean z = false;
                boolean z2 = false;
                if (purchase != null) {
                    Integer customProductType = purchase.getCustomProductType();
                    if (customProductType != null && customProductType.intValue() == 1) {
                        z2 = true;
                    }
                }
                if (z2) {
                    Integer isAcknowledged = purchase.isAcknowledged();
                    // An unacknowledged type-1 purchase never returns. With subscription status 0
                    // it can set PendingRenewal, which a later purchase may still overwrite.
                    if (isAcknowledged == null || isAcknowledged.intValue() != 1) {
                        Integer subscriptionStatus = purchase.getSubscriptionStatus();
                        if (subscriptionStatus == null || subscriptionStatus.intValue() != 0
                                || premiumStatus instanceof PremiumStatus.CanceledSubscription
                                && premiumStatus instanceof PremiumStatus.InGracePeriod) {
                            continue;
                        }
                        premiumStatus = PremiumStatus.PendingRenewal.INSTANCE;
                        continue;
                    }
                    // An acknowledged type-1 purchase ends the walk at once, ahead of any
                    // subscription seen earlier or later.
                    PremiumStatus acknowledgedStatus = PremiumStatus.AcknowledgedLifetimePremium.INSTANCE;
                    acknowledgedStatus.setProductId(purchase.getProductId());
                    return acknowledgedStatus;
                }
                if (purchase != null) {
                    Integer customProductType1 = purchase.getCustomProductType();
                    if (customProductType1 != null && customProductType1.intValue() == 0) {
                        z = true;
                    }
                }
                // Type-0 purchases count only while their expiry time is after the current clock
                // time; a null or past expiry skips them.
                if (!z || purchase.getExpireTime() == null
                        || purchase.getExpireTime() <= Calendar.getInstance().getTimeInMillis()) {
                    continue;
                }
                Integer subscriptionStatus1 = purchase.getSubscriptionStatus();
                // Subscription status -2 goes straight to ActiveSubscription without consulting
                // getSubscriptionStatusType.
                if (subscriptionStatus1 != null && subscriptionStatus1.intValue() == -2) {
                    PremiumStatus activeStatus = new PremiumStatus.ActiveSubscription(purchase.getExpireTime());
                    activeStatus.setProductId(purchase.getProductId());
                    return activeStatus;
                }
                SubscriptionStatus subscriptionStatus2 = purchase.getSubscriptionStatusType();
                // Each recognised status type replaces the current result. Any other type
                // continues the loop without changing the result or its product id.
                switch (subscriptionStatus2) {
                    case ACTIVE:
                        premiumStatus = new PremiumStatus.ActiveSubscription(purchase.getExpireTime());
                        break;
                    case ACTIVE_TO_PAUSE:
                        premiumStatus = new PremiumStatus.ActiveToPauseSubscription(purchase.getExpireTime(), purchase.getAutoResumeTime());
                        break;
                    case CANCELED:
                        premiumStatus = new PremiumStatus.CanceledSubscription(purchase.getExpireTime());
                        break;
                    case IN_GRACE_PERIOD:
                        premiumStatus = new PremiumStatus.InGracePeriod(purchase.getExpireTime());
                        break;
                    case PAUSED:
                        premiumStatus = new PremiumStatus.PausedSubscription(purchase.getAutoResumeTime());
                        break;
                    default:
                        continue;
                }
                // Reached only after a switch case has assigned a new status, so the product id
                // always belongs to the purchase that produced that status.
                premiumStatus.setProductId(purchase.getProductId());
            }
        }
        return premiumStatus;
    }

    /**
     * Returns the first promotion, in list order, that is either lifetime (promo type 1) or
     * temporary with an expiry still in the future; null entries and expired promotions are
     * skipped. Example: [expired temporary, lifetime] gives LifetimePromotion, while [unexpired
     * temporary, lifetime] gives TemporaryPromotion, because position decides, not duration.
     */
    private final PremiumStatus getPremiumStatusFromPromotions(List<PromotionModel> list) {
        if (list != null) {
            for (PromotionModel promotion : list) {
                boolean isLifetime = false;
                if (promotion != null) {
                    Integer promoType = promotion.getPromoType();
                    if (promoType != null && promoType.intValue() == 1) {
                        isLifetime = true;
                    }
                }
                PremiumStatus premiumStatus;
                String productId;
                if (isLifetime) {
                    premiumStatus = PremiumStatus.LifetimePromotion.INSTANCE;
                    productId = "lifetime promotion";
                } else {
                    Long expirationTimeMs = promotion == null ? null : promotion.getExpirationTimeMs();
                    if (expirationTimeMs == null
                            || promotion.getExpirationTimeMs() <= Calendar.getInstance().getTimeInMillis()) {
                        continue;
                    }
                    premiumStatus = new PremiumStatus.TemporaryPromotion(promotion.getExpirationTimeMs());
                    productId = "temporary promotion";
                }
                // Promotion statuses carry a fixed label as their product id instead of a value
                // taken from the promotion.
                premiumStatus.setProductId(productId);
                return premiumStatus;
            }
        }
        return PremiumStatus.NotPremium.INSTANCE;
    }

    /**
     * premiumStatus is the value before the update and premiumStatus2 the value after it. Entering
     * grace logs premium-to-grace only when the previous status was active. Leaving grace logs
     * grace-to-premium or grace-to-free, depending on isPremium of the new status. A change that
     * neither enters nor leaves grace logs nothing, and a grace-to-grace update takes the first
     * branch.
     */
    private final void notifyPremiumStatusChange(PremiumStatus premiumStatus, PremiumStatus premiumStatus2) {
        if (premiumStatus2 instanceof PremiumStatus.InGracePeriod) {
            if (PremiumStatusUtils.isActive(premiumStatus)) {
                appCenterEventUtils.logPremiumToGrace();
                return;
            }
            return;
        }
        if (premiumStatus instanceof PremiumStatus.InGracePeriod) {
            if (PremiumStatusUtils.isPremium(premiumStatus2)) {
                appCenterEventUtils.logGraceToPremium();
            } else {
                appCenterEventUtils.logGraceToFree();
            }
        }
    }

    /**
     * premiumStatusSubject holds the current status and gracePeriodSubject receives grace expiry
     * times. The second subject gets a value only when the new status is InGracePeriod, so its
     * last value stays there after grace ends.
     */
    public final void checkPremiumStatus(BehaviorSubject<PremiumStatus> subject, BehaviorSubject<Long> subject2) {
        Intrinsics.checkNotNullParameter(subject, "premiumStatusSubject");
        Intrinsics.checkNotNullParameter(subject2, "gracePeriodSubject");
        // The old value is captured before onNext replaces it, since notifyPremiumStatusChange
        // needs both values; an empty subject counts as NotPremium.
        PremiumStatus value = subject.getValue();
        if (value == null) {
            value = PremiumStatus.NotPremium.INSTANCE;
        }
        Intrinsics.checkNotNullExpressionValue(value, "premiumStatusSubject.val\u2026 PremiumStatus.NotPremium");
        List<PromotionModel> promotions = billingCacheClient.getPromotions();
        List<PurchaseModel> purchases = billingCacheClient.getPurchases();
        Log.d("Test", Intrinsics.stringPlus("mylog Premium status check - Cached promotions: ", Integer.valueOf(promotions == null ? 0 : promotions.size())));
        Log.d("Test", Intrinsics.stringPlus("mylog Premium status check - Cached purchases: ", Integer.valueOf(purchases != null ? purchases.size() : 0)));
        PremiumStatus resolvePremiumStatus = resolvePremiumStatus(promotions, purchases);
        Log.d("Test", Intrinsics.stringPlus("mylog Premium status result: ", resolvePremiumStatus));
        // Emits even when the resolved status equals the previous one.
        subject.onNext(resolvePremiumStatus);
        // Read back rather than using the resolved status directly. getValue returns null once the
        // subject has terminated, and then no grace time or event is sent.
        PremiumStatus value2 = subject.getValue();
        if (value2 != null) {
            if (value2 instanceof PremiumStatus.InGracePeriod) {
                subject2.onNext(((PremiumStatus.InGracePeriod) value2).getExpireTime());
            }
            notifyPremiumStatusChange(value, value2);
        }
    }
}
