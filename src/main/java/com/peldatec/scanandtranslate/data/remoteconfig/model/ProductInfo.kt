/*
 * Gson model for one product, pairing its product_id with a non-null consumable_amount count.
 */
package com.peldatec.scanandtranslate.data.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductInfo(

    @SerializedName("product_id")
    val productId: String,

    @SerializedName("consumable_amount")
    val consumableAmount: Int,
)
