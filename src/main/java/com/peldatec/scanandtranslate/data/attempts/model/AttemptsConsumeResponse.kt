/*
 * Gson envelope for an attempts consume reply: a nullable code, a status string, and the consume
 * details read from "data".
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsConsumeResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val responseData: AttemptsConsumeResponseData
)
