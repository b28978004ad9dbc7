/*
 * Gson request body that carries a bundle_id string and a Long timestamp, serialized under those
 * keys.
 */
package com.peldatec.scanandtranslate.data.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfoRequestBody(
    @SerializedName("bundle_id")
    val bundleId: String,

    @SerializedName("timestamp")
    val timestamp: Long
)
