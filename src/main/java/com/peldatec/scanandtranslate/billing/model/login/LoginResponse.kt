/*
 * Holds a login reply parsed by Gson: a nullable status string and a nullable numeric code.
 */
package com.peldatec.scanandtranslate.billing.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("code")
    val code: Int?
)
