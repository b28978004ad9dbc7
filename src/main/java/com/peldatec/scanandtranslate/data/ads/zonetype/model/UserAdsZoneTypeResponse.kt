/*
 * Gson model of a response envelope: a numeric code, a status string and, under "data", the
 * optional privacy-regulation statuses.
 */
package com.peldatec.scanandtranslate.data.ads.zonetype.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAdsZoneTypeResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val userAdsZoneTypeResponse: UserAdsZoneTypeResponseData?
)
