/*
 * Consume reply body: the amount taken, from "amount_consumed", and the remaining free and paid
 * balances nested under "consumable_amounts".
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsConsumeResponseData(
    @SerializedName("amount_consumed")
    val amountConsumed: Int?,
    @SerializedName("consumable_amounts")
    val consumableAmounts: AttemptsData
)
