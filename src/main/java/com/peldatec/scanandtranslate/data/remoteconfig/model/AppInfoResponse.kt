/*
 * Gson envelope for the app info reply: a nullable code and status, with the payload under data as
 * responseData.
 */
package com.peldatec.scanandtranslate.data.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfoResponse(
    @SerializedName("code")
    val code: Int?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("data")
    val responseData: AppInfoResponseData?
)
