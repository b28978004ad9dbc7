/*
 * Gson envelope for a cycle consume reply, holding a nullable code, a status string and the cycle
 * details found under "data".
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsCycleConsumeResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val attemptsCycleConsumeResponseData: AttemptsCycleConsumeResponseData
)
