/*
 * Envelope for a consume reply: code and status, with the "data" object parsed into
 * AttemptsAndCyclesConsumeResponseData.
 */
package com.peldatec.scanandtranslate.data.attempts.backend.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsAndCyclesConsumeResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val responseData: AttemptsAndCyclesConsumeResponseData
)
