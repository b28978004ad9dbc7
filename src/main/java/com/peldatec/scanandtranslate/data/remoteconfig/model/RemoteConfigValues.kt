/*
 * Gson-mapped remote config values, read from the "start_banner", "android_paid_ocr_count" and
 * "android_paid_ocr_sessions" keys.
 */
package com.peldatec.scanandtranslate.data.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteConfigValues(
    @SerializedName("start_banner")
    val startBannerCount:Int,
    @SerializedName("android_paid_ocr_count")
    val paidOcrCount:Int,
    @SerializedName("android_paid_ocr_sessions")
    val paidOcrSessions:Int
)
