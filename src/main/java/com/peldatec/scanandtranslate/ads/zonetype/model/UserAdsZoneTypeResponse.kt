/*
 * Gson-mapped response envelope holding a nullable numeric code, a status string and the nested
 * object read from the JSON key "data".
 */
package com.peldatec.scanandtranslate.ads.zonetype.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAdsZoneTypeResponse(
    @SerializedName("code") val code: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val userAdsZoneTypeResponse: UserAdsZoneTypeResponseData?
)
