package com.peldatec.scanandtranslate.data.remoteconfig.model

import androidx.annotation.Keep
import fd.c_2

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class RemoteConfigValues(
    @c_2("start_banner")
    val startBannerCount:Int,
    @c_2("android_paid_ocr_count")
    val paidOcrCount:Int,
    @c_2("android_paid_ocr_sessions")
    val paidOcrSessions:Int
)
