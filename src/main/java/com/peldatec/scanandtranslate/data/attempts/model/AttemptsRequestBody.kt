/*
 * Request body that Gson serializes with snake_case keys: a user id string, a bundle id string and
 * a Long timestamp.
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsRequestBody(
    @SerializedName("user_obfuscated_id")
    val obfuscatedUserId: String,
    @SerializedName("bundle_id")
    val bundleId: String,
    @SerializedName("timestamp")
    val timestamp: Long,
)
