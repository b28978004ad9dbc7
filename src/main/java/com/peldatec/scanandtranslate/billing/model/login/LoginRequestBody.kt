/*
 * Gson maps these fields to the login_token, ip_address and timestamp JSON keys of a login
 * request.
 */
package com.peldatec.scanandtranslate.billing.model.login

import com.google.gson.annotations.SerializedName

data class LoginRequestBody (
    @SerializedName("login_token") val token: String?,
    @SerializedName("ip_address") val ipAddress: String?,
    @SerializedName("timestamp") val timestamp: Long
)
