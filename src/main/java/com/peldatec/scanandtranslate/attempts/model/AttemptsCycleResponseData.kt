/*
 * Carries the remaining cycle and attempt counts, attempts_for_cycle as an Int, and wait_for_ms as
 * a Long, all nullable.
 */
package com.peldatec.scanandtranslate.attempts.model

import androidx.annotation.Keep
import f.e.d.x.c

/**
 * The wait_for_ms key fills timeBeforeNextRewardVideo, so the key and the property name differ.
 */
@Keep
data class AttemptsCycleResponseData(
    @c("remaining_cycles")
    val remainingCycles: Int?,
    @c("remaining_attempts")
    val remainingAttempts: Int?,
    @c("wait_for_ms")
    val timeBeforeNextRewardVideo:Long?,
    @c("attempts_for_cycle")
    val attemptsForCycle:Int?
)
