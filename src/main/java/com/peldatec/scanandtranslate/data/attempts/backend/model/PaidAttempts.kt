/*
 * Gson model that pairs a product id with an integer amount, read from the JSON keys product_id
 * and amount.
 */
package com.peldatec.scanandtranslate.data.attempts.backend.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaidAttempts(
    @SerializedName("product_id")
    val productId: String, @SerializedName("amount")
    val amount: Int
)
