/*
 * Gson envelope for a free-attempts reply, carrying a numeric code, status text and a one-field
 * payload.
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c

@Keep
data class FreeAttemptsResponse(
    @c("code") val code: Int?,
    @c("status") val status: String?,
    @c("data") val freeAttemptsResponseData: FreeAttemptsResponseData
)
