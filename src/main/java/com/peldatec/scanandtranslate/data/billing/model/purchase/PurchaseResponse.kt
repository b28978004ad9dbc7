/*
 * Purchase reply read by Gson; unlike the login reply, status and code are declared non-null.
 */
package com.peldatec.scanandtranslate.data.billing.model.purchase

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("code")
    val code: Int
)
