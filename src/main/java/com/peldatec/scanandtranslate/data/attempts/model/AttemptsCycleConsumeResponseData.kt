/*
 * Cycle consume details: nullable counts of remaining cycles and remaining attempts, read from
 * "remaining_cycles" and "remaining_attempts".
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsCycleConsumeResponseData(
    @SerializedName("remaining_cycles")
    val remainingCycles: Int?,
    @SerializedName("remaining_attempts")
    val remainingAttempts: Int?
)
