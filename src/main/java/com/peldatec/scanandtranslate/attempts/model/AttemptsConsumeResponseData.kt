/*
 * Carries the remaining_attempts count as a nullable Int, the payload nested under
 * AttemptsConsumeResponse's data key.
 */
package com.peldatec.scanandtranslate.attempts.model

import androidx.annotation.Keep
import f.e.d.x.c

@Keep
data class AttemptsConsumeResponseData(
    @c("remaining_attempts")
    val remainingAttempts: Int?
)
