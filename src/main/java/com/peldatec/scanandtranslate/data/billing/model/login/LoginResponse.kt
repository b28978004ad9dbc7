/*
 * Login reply read by Gson; status and code are nullable, so keys missing from the JSON leave them
 * null.
 */
package com.peldatec.scanandtranslate.data.billing.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("code")
    val code: Int?
)
