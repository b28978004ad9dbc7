/*
 * Holds a reply keyed code, status and data, with data parsed into AttemptsConsumeResponseData;
 * any field may be null.
 */
package com.peldatec.scanandtranslate.attempts.model

import androidx.annotation.Keep
import f.e.d.x.c

@Keep
data class AttemptsConsumeResponse(
    @c("code")
    val code: Int?,
    @c("status")
    val status: String?,
    @c("data")
    val attemptsConsumeResponseData: AttemptsConsumeResponseData?
)
