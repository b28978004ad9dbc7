/*
 * Gson model carrying the server time in milliseconds, null when absent.
 */
package com.peldatec.scanandtranslate.data.billing.model.time

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentTimeResponse(
    @SerializedName("time_ms")
    val serverTime: Long?
)
