/*
 * Payload of a consume reply: the amount consumed, plus the consumable balances that remain,
 * parsed as AttemptsData.
 */
package com.peldatec.scanandtranslate.data.attempts.backend.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsAndCyclesConsumeResponseData(
    @SerializedName("amount_consumed")
    val amountConsumed: Int?,
    @SerializedName("consumable_amounts")
    val consumableAmounts: AttemptsData
)
