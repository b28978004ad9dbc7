/*
 * Gson envelope for an attempts-cycle reply, pairing a numeric code and status text with the cycle
 * payload.
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c

@Keep
data class AttemptsCycleResponse(
    @c("code") val code: Int?,
    @c("status") val status: String?,
    @c("data") val attemptsCycleResponseData: AttemptsCycleResponseData
)
