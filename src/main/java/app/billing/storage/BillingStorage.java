/*
 * Persists billing state across restarts in several private SharedPreferences files (mode 0 is
 * MODE_PRIVATE): promotions and purchases as JSON strings, SKU details as their original JSON, a
 * last update timestamp, a trial event flag, and a lifetime flag kept in the file named after the
 * package. Each getter reads its file directly, so it sees whatever the matching setter last
 * wrote. Every write goes through apply(), which updates the in-memory copy at once and flushes to
 * disk in the background.
 */
package app.billing.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.SkuDetails;
import com.peldatec.scanandtranslate.data.billing.model.entitlement.PromotionModel;
import com.peldatec.scanandtranslate.data.billing.model.entitlement.PurchaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BillingStorage {
    private final Context context;

    public BillingStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void clearPromotions() {
        this.context.getSharedPreferences("promotions_store", 0).edit().clear().apply();
    }

    public final void clearPurchases() {
        this.context.getSharedPreferences("purchases_store", 0).edit().clear().apply();
    }

    /**
     * Deletes the key rather than writing false, so isNeedSendTrialEvent falls back to its default
     * of false.
     */
    public final void removeNeedSendTrialEvent() {
        this.context.getSharedPreferences("need_send_trial_event", 0).edit().remove("need_send_trial_event").apply();
    }

    /**
     * Rebuilds one PromotionModel per stored entry by parsing its JSON value; keys are ignored and
     * an empty file yields an empty list.
     */
    public final List<PromotionModel> getPromotions() {
        Object value;
        List<PromotionModel> arrayList = new ArrayList<>();
        Map<String, ?> storedPromotions = this.context.getSharedPreferences("promotions_store", 0).getAll();
        Intrinsics.checkNotNullExpressionValue(storedPromotions, "context.getSharedPrefere…PRIVATE\n            ).all");
        for (Map.Entry<String, ?> entry : storedPromotions.entrySet()) {
            PromotionModel.Companion companion = PromotionModel.Companion;
            value = entry.getValue();
            // Each value is expected to be the text savePromotion wrote with toJson;
            // String.valueOf turns the stored object into text before parsing.
            arrayList.add(companion.fromJson(String.valueOf(value)));
        }
        return arrayList;
    }

    /**
     * Same approach as getPromotions, over the purchases file keyed by purchase token.
     */
    public final List<PurchaseModel> getPurchases() {
        Object value;
        List<PurchaseModel> arrayList = new ArrayList<>();
        Map<String, ?> storedPurchases = this.context.getSharedPreferences("purchases_store", 0).getAll();
        Intrinsics.checkNotNullExpressionValue(storedPurchases, "context.getSharedPrefere…Context.MODE_PRIVATE).all");
        for (Map.Entry<String, ?> entry : storedPurchases.entrySet()) {
            PurchaseModel.Companion companion = PurchaseModel.Companion;
            value = entry.getValue();
            arrayList.add(companion.fromJson(String.valueOf(value)));
        }
        return arrayList;
    }

    public final long getLastUpdateTime() {
        // -1 marks that setLastUpdateTime has never been called.
        return this.context.getSharedPreferences("last_update_time", 0).getLong("last_update_time", -1);
    }

    public final boolean isNeedSendTrialEvent() {
        return this.context.getSharedPreferences("need_send_trial_event", 0).getBoolean("need_send_trial_event", false);
    }

    /**
     * Looks up the JSON saved by saveSkuDetails for this sku and rebuilds a SkuDetails from it; a
     * missing key reads as the empty default and yields null.
     */
    public final SkuDetails getSkuDetails(String skuId) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("sku_store", 0);
        String string = sharedPreferences.getString(skuId, "");
        // Normalises a null read to empty so both cases reach the null return below.
        if (string == null) {
            string = "";
        }
        boolean isEmpty = string.length() == 0;
        if (isEmpty) {
            return null;
        }
        return new SkuDetails(string);
    }

    /**
     * Reads from the preferences file named after the package, not one of the billing files, and
     * defaults to false when never set.
     */
    public final boolean isLifetimeNotPosted() {
        Context context = this.context;
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean("has_not_posted_lifetime", false);
    }

    /**
     * Adds or overwrites one entry per SkuDetails, keyed by sku; entries not in the list are kept,
     * and a null list still applies an empty edit.
     */
    public final void saveSkuDetails(List<? extends SkuDetails> list) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("sku_store", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (list != null) {
            Iterator<? extends SkuDetails> it = list.iterator();
            while (it.hasNext()) {
                SkuDetails item = it.next();
                editor.putString(item.getSku(), item.getOriginalJson());
            }
        }
        editor.apply();
    }

    /**
     * Stores the argument unchanged under has_not_posted_lifetime, so passing true makes
     * isLifetimeNotPosted return true.
     */
    public final void setLifetimeNotPosted(boolean isLifetimePosted) {
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("has_not_posted_lifetime", isLifetimePosted);
        edit.apply();
    }

    public final void setLastUpdateTime(long time) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("last_update_time", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("last_update_time", time);
        edit.apply();
    }

    public final void setNeedSendTrialEvent() {
        this.context.getSharedPreferences("need_send_trial_event", 0).edit().putBoolean("need_send_trial_event", true).apply();
    }

    /**
     * A null promotion is ignored; otherwise its id as text becomes the key, so id 42 is stored
     * under "42" and replaces any earlier entry for 42.
     */
    public final void savePromotion(PromotionModel promotion) {
        if (promotion != null) {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("promotions_store", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(String.valueOf(promotion.getPromotionId()), promotion.toJson());
            edit.apply();
        }
    }

    /**
     * A null purchase is ignored; the purchase token is the key, so saving the same purchase again
     * replaces its JSON instead of adding a second entry.
     */
    public final void savePurchase(PurchaseModel purchase) {
        if (purchase != null) {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("purchases_store", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(purchase.getPurchaseToken(), purchase.toJson());
            edit.apply();
        }
    }
}
