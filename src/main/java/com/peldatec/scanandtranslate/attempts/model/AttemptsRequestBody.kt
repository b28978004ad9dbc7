/*
 * Carries the user id, bundle id and timestamp that every attempts endpoint receives.
 */
package com.peldatec.scanandtranslate.attempts.model

import com.google.gson.annotations.SerializedName

data class AttemptsRequestBody(
    @SerializedName("user_obfuscated_id") val obfuscatedUserId: String,
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("timestamp") val timestamp: Long
)
