package billing;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.peldatec.scanandtranslate.data.billing.model.entitlement.PromotionModel;
import com.peldatec.scanandtranslate.data.billing.model.entitlement.PurchaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.analytics.AnalyticsLogger;
import app.billing.storage.BillingStorage;
import app.purchase.PremiumStatus;
import app.purchase.PremiumStatusUtils;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Premium status from the cached promotions and purchases (billing/PremiumStatusChecker). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PremiumStatusCheckerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final BillingStorage storage = new BillingStorage(context);
    private static final long DAY = 86_400_000L;

    private PremiumStatus check() {
        BehaviorSubject<PremiumStatus> status = BehaviorSubject.create();
        BehaviorSubject<Long> grace = BehaviorSubject.create();
        new PremiumStatusChecker(storage, new AnalyticsLogger()).checkPremiumStatus(status, grace);
        return status.getValue();
    }

    private static PurchaseModel purchase(String token, int type, Long expiry, int notification, int acknowledged) {
        return PurchaseModel.Companion.fromJson("{\"purchase_token\":\"" + token + "\",\"product_id\":\"1.month\",\"custom_product_type\":" + type
                + (expiry == null ? "" : ",\"expiry_time_ms\":" + expiry) + ",\"last_notification_type\":" + notification
                + ",\"acknowledgement_state\":" + acknowledged + "}");
    }

    @Test
    public void nothingCachedOrExpiredSubscriptionIsNotPremium() {
        assertEquals(PremiumStatus.NotPremium.INSTANCE, check());
        storage.savePurchase(purchase("t1", 0, System.currentTimeMillis() - DAY, 1, 1));
        PremiumStatus status = check();
        assertEquals(PremiumStatus.NotPremium.INSTANCE, status);
        assertFalse(PremiumStatusUtils.isPremium(status));
    }

    @Test
    public void lifetimePromotionAndAcknowledgedLifetimePurchaseArePremium() {
        storage.savePurchase(purchase("t2", 1, null, 0, 1));
        PremiumStatus lifetime = check();
        assertEquals(PremiumStatus.AcknowledgedLifetimePremium.INSTANCE, lifetime);
        assertTrue(PremiumStatusUtils.isPremium(lifetime));

        // a promotion comes before any purchase
        storage.savePromotion(PromotionModel.Companion.fromJson("{\"id\":7,\"promo_type\":1}"));
        assertEquals(PremiumStatus.LifetimePromotion.INSTANCE, check());
    }

    @Test
    public void subscriptionStatesFromTheServer() {
        long expiry = System.currentTimeMillis() + 10 * DAY;
        storage.savePurchase(purchase("t4", 0, expiry, 4, 1));
        PremiumStatus active = check();
        assertEquals(new PremiumStatus.ActiveSubscription(expiry), active);
        assertTrue(PremiumStatusUtils.isPremium(active));

        storage.savePurchase(purchase("t4", 0, expiry, 6, 1));
        assertEquals(new PremiumStatus.InGracePeriod(expiry), check());

        // a notification type the checker does not know leaves the earlier state (none): Google data decides
        storage.savePurchase(purchase("t4", 0, expiry, 5, 1));
        assertEquals(PremiumStatus.NotPremium.INSTANCE, check());

        // an unacknowledged lifetime purchase with notification 0 is pending
        storage.clearPurchases();
        storage.savePurchase(purchase("t5", 1, null, 0, 0));
        assertEquals(PremiumStatus.PendingRenewal.INSTANCE, check());
    }
}
