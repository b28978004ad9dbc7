/*
 * Keeps billing state in separate private SharedPreferences files. Purchases are keyed by purchase
 * token, promotions by id, pending purchases by their original JSON with the signature as the
 * value, and product details by sku, plus one last-update timestamp. Models are written as JSON
 * through toJson and read back through fromJson. Every write uses apply, so the in-memory store
 * changes at once while the disk write happens later.
 */
package com.peldatec.scanandtranslate.billing.cache

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.peldatec.scanandtranslate.billing.model.entitlement.PromotionModel
import com.peldatec.scanandtranslate.billing.model.entitlement.PurchaseModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Each constant names its own preferences file; LAST_UPDATE_TIME is used both as a file name and
 * as the key inside it.
 */
private const val PROMOTIONS_STORE = "promotions_store"
private const val PURCHASES_STORE = "purchases_store"
private const val PENDING_STORE = "pending_store"
private const val LAST_UPDATE_TIME = "last_update_time"
private const val SKU_STORE = "sku_store"


/**
 * No preferences reference is held; each method opens its file by name on every call.
 */
class BillingCacheClient @Inject constructor(@ApplicationContext private val context: Context) {

    fun clearCachedPromotions() {
        val sharedPreferences = context.getSharedPreferences(PROMOTIONS_STORE, MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
    }

    fun clearCachedPurchases() {
        val sharedPreferences = context.getSharedPreferences(PURCHASES_STORE, MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
    }

    /**
     * A null model is ignored, and a second model with the same token overwrites the first.
     */
    fun storePurchase(purchaseModel: PurchaseModel?) {
        purchaseModel?.let { model ->
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(PURCHASES_STORE, 0)
            sharedPreferences.edit()
                .putString(model.purchaseToken, model.toJson())
                .apply()
        }
    }

    /**
     * The id becomes a string key, so id 7 is stored under "7" and a later promotion with id 7
     * replaces it.
     */
    fun storePromotions(promotionModel: PromotionModel?) {
        promotionModel?.let { model ->
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(PROMOTIONS_STORE, MODE_PRIVATE)
            sharedPreferences.edit()
                .putString(model.promotionId.toString(), model.toJson())
                .apply()
        }

    }

    /**
     * A missing id passes null to fromJson, so the result for an unknown id depends on that
     * function.
     */
    fun getCachedPromotion(promotionId: Int) : PromotionModel? {
        return PromotionModel.fromJson(
            context.getSharedPreferences(PROMOTIONS_STORE, MODE_PRIVATE)
                .getString(promotionId.toString(), null)
        )
    }

    fun getCachedPurchase(purchaseToken: String) : PurchaseModel? {
        return PurchaseModel.fromJson(
            context.getSharedPreferences(PURCHASES_STORE, MODE_PRIVATE)
                .getString(purchaseToken, null)
        )
    }

    /**
     * Every entry in the purchases file is converted in the map's iteration order, which
     * SharedPreferences does not define.
     */
    fun getCachedPurchases(): List<PurchaseModel> {
        return context.getSharedPreferences(PURCHASES_STORE, MODE_PRIVATE).let {
            val cachedPurchases = mutableListOf<PurchaseModel>()
            it.all.entries.forEach { entry ->
                cachedPurchases.add(PurchaseModel.fromJson(entry.value.toString()))
            }
            cachedPurchases
        }
    }

    fun getCachedPromotions(): List<PromotionModel> {
        return context.getSharedPreferences(PROMOTIONS_STORE, MODE_PRIVATE).let {
            val cachedPromotions = mutableListOf<PromotionModel>()
            it.all.entries.forEach { entry ->
                cachedPromotions.add(PromotionModel.fromJson(entry.value.toString()))
            }
            cachedPromotions
        }
    }

    /**
     * Because the whole original JSON is the key, storing the same purchase again only replaces
     * its signature.
     */
    fun storePendingPurchase(originalJson: String, signature: String) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(PENDING_STORE, MODE_PRIVATE)
        sharedPreferences.edit().putString(originalJson, signature).apply()
    }

    fun getPendingPurchases(): List<Purchase> {
        val pendingPurchases = mutableListOf<Purchase>()
        context.getSharedPreferences(PENDING_STORE, MODE_PRIVATE).let {
            it.all.entries.forEach {  entry ->
                val signature = entry.value.toString()
                val originalJson = entry.key
                // Entries with an empty signature or an empty JSON key are skipped rather than
                // turned into a Purchase.
                if (signature.isNotEmpty() && originalJson.isNotEmpty()) {
                    pendingPurchases.add(Purchase(originalJson, signature))
                }
            }
        }
        return pendingPurchases
    }

    fun clearPendingPurchases() {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(PENDING_STORE, MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Returns -1 when no time has been stored yet.
     */
    fun getLastUpdateTime() : Long {
        return context.getSharedPreferences(LAST_UPDATE_TIME, MODE_PRIVATE).getLong(LAST_UPDATE_TIME, -1)
    }

    fun storeLastBillingDataUpdateTime(lastUpdateTime: Long) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(LAST_UPDATE_TIME, MODE_PRIVATE)
        sharedPreferences.edit().putLong(LAST_UPDATE_TIME, lastUpdateTime).apply()
    }

    /**
     * A null list writes nothing, and skus not in the list keep their earlier entries, so repeated
     * calls only add or overwrite.
     */
    fun storeAvailableProducts(skuDetailsList: List<SkuDetails>?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(SKU_STORE, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        skuDetailsList?.forEach {
            editor.putString(it.sku, it.originalJson)
        }
        editor.apply()
    }

    fun getSkuDetails(skuId: String): SkuDetails? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(SKU_STORE, MODE_PRIVATE)
        // A missing key defaults to "", so a sku never cached yields null instead of a parsed
        // SkuDetails.
        val skuJson = sharedPreferences.getString(skuId, "") ?: ""
        return if (skuJson.isEmpty()) null else SkuDetails(skuJson)
    }
}
