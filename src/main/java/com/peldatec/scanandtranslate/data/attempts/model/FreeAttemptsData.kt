/*
 * Gson model for the free-attempts payload: remaining attempts, wait time in milliseconds,
 * remaining cycles and attempts per cycle, each nullable when absent.
 */
package com.peldatec.scanandtranslate.data.attempts.model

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
