/*
 * Carries the remaining_attemps value as a nullable Int, the payload under FreeAttemptsResponse's
 * data key.
 */
package com.peldatec.scanandtranslate.attempts.model

import androidx.annotation.Keep
import f.e.d.x.c

@Keep
data class FreeAttemptsResponseData(
    @c("remaining_attemps")
    val remainingAttempts: Int?
)
