/*
 * Gson-mapped payload of four nullable integer statuses read from the JSON keys gdpr, ccpa, pdpa
 * and lgpd; @Keep keeps it from code shrinking.
 */
package com.peldatec.scanandtranslate.ads.zonetype.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAdsZoneTypeResponseData(
    @SerializedName("gdpr") val gdprStatus: Int?,
    @SerializedName("ccpa") val ccpaStatus: Int?,
    @SerializedName("pdpa") val pdpaStatus: Int?,
    @SerializedName("lgpd") val lgpdStatus: Int?
)
