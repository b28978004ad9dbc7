/*
 * Holds the server clock reading from the time_ms field, nullable when the reply omits it.
 */
package com.peldatec.scanandtranslate.billing.model.time

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentTimeResponse(
    @SerializedName("time_ms")
    val serverTime: Long?
)
