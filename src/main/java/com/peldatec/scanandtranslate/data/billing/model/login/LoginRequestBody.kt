/*
 * Login request that Gson writes under the keys in each SerializedName; the token and IP address
 * may be null.
 */
package com.peldatec.scanandtranslate.data.billing.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequestBody(
    @SerializedName("login_token")
    val token: String?,
    @SerializedName("ip_address")
    val ipAddress: String?,
    @SerializedName("timestamp")
    val timestamp: Long
)
