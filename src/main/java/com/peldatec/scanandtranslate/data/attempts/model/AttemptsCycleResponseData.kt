/*
 * Cycle payload with remaining cycles and attempts, attempts per cycle and the wait_for_ms value;
 * each stays null when its JSON key is absent.
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c

@Keep
data class AttemptsCycleResponseData(
    @c("remaining_cycles") val remainingCycles: Int?,
    @c("remaining_attempts") val remainingAttempts: Int?,
    @c("wait_for_ms") val timeBeforeNextRewardVideo: Long?,
    @c("attempts_for_cycle") val attemptsForCycle: Int?
)
