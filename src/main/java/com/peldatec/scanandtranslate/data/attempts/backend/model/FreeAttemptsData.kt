/*
 * Free-attempt state from the backend: remaining attempts, a wait in ms, remaining cycles and
 * attempts per cycle, all nullable. Of these, AttemptsData.getAttemptsCount reads only
 * remainingAttempts.
 */
package com.peldatec.scanandtranslate.data.attempts.backend.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FreeAttemptsData(
    @SerializedName("remaining_attempts")
    val remainingAttempts: Int?,
    @SerializedName("wait_for_ms")
    val timeBeforeNextDay: Long?,
    @SerializedName("remaining_cycles")
    val remainingCycles: Int?,
    @SerializedName("attempts_for_cycle")
    val attemptsForCycle: Int?
)
