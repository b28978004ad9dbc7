/*
 * Request body for the attempts backend: user and bundle identifiers plus a Long timestamp,
 * serialized under snake_case keys.
 */
package com.peldatec.scanandtranslate.data.attempts.backend.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsRequestBody(
    @SerializedName("user_obfuscated_id")
    val obfuscatedUserId: String,
    @SerializedName("bundle_id")
    val bundleId: String,
    @SerializedName("timestamp")
    val timestamp: Long
)
