/*
 * Pairs the free and paid attempt balances; both the info reply and the consume reply body nest
 * this type.
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsData(
    @SerializedName("free_attempts")
    val freeAttempts: FreeAttemptsData,
    @SerializedName("paid_attempts")
    val paidAttempts: PaidAttemptsData
)
