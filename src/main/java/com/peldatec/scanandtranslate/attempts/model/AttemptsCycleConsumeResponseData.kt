/*
 * Carries the remaining_cycles and remaining_attempts counts, both nullable, as the data part of
 * AttemptsCycleConsumeResponse.
 */
package com.peldatec.scanandtranslate.attempts.model

import androidx.annotation.Keep
import f.e.d.x.c

@Keep
data class AttemptsCycleConsumeResponseData(
    @c("remaining_cycles")
    val remainingCycles: Int?,
    @c("remaining_attempts")
    val remainingAttempts: Int?
)
