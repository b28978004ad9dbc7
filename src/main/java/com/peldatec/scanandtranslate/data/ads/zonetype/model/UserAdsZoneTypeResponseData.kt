/*
 * Holds one nullable Int per regulation from the "data" object; Gson leaves a field null when its
 * JSON key is absent.
 */
package com.peldatec.scanandtranslate.data.ads.zonetype.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAdsZoneTypeResponseData(
    @SerializedName("gdpr")
    val gdprStatus: Int?,
    @SerializedName("ccpa")
    val ccpaStatus: Int?,
    @SerializedName("pdpa")
    val pdpaStatus: Int?,
    @SerializedName("lgpd")
    val lgpdStatus: Int?
)
