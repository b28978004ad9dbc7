/*
 * Gson envelope for an attempts info reply, carrying code, status and the free and paid balances
 * under "data".
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsInfoResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val responseData: AttemptsData
)
