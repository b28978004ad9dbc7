/*
 * Holds the purchases and promotions lists of an entitlement payload, and both default to empty
 * lists when the class is built in Kotlin without them.
 */
package com.peldatec.scanandtranslate.data.billing.model.entitlement

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EntitlementResponseData(
    @SerializedName("purchases")
    val purchases: List<PurchaseModel> = emptyList(),
    @SerializedName("promotions")
    val promotions: List<PromotionModel> = emptyList(),
)
