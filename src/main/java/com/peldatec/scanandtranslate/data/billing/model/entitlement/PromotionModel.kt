/*
 * Holds one promotion record whose fields are all nullable, and converts it to and from JSON with
 * Gson using the SerializedName keys.
 */
package com.peldatec.scanandtranslate.data.billing.model.entitlement

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

@Keep
data class PromotionModel(
    @SerializedName("id")
    val promotionId: Int?,
    @SerializedName("promo_type")
    val promoType: Int?,
    @SerializedName("promo_level")
    val promoLevel: Int?,
    @SerializedName("user_store_id")
    val userId: String?,
    @SerializedName("obfuscated_account_id")
    val hashedUserId: String?,
    @SerializedName("bundle_id")
    val bundleId: String?,
    @SerializedName("start_time_ms")
    val startTimeMs: Long?,
    @SerializedName("expiration_time_ms")
    val expirationTimeMs: Long?
) {
    /**
     * A default GsonBuilder leaves null fields out, so absent values produce no key in the output.
     */
    fun toJson(): String {
        return GsonBuilder().create()
            .toJson(this)
    }

    companion object {
        /**
         * Reads the same keys that toJson writes, so a toJson string parses back to an equal
         * model.
         */
        fun fromJson(json: String): PromotionModel {
            return Gson().fromJson(json, PromotionModel::class.java)
        }
    }
}
