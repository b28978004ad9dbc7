/*
 * Holds a purchase reply parsed by Gson; unlike the login reply, its code is a non-null Int.
 */
package com.peldatec.scanandtranslate.billing.model.purchase

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("code")
    val code: Int
)
