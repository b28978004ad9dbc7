/*
 * Wraps an entitlement reply: nullable code and status fields, plus the payload under the JSON key
 * data as EntitlementResponseData.
 */
package com.peldatec.scanandtranslate.data.billing.model.entitlement

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EntitlementsResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val entitlementData: EntitlementResponseData
)
