package com.peldatec.scanandtranslate.data.billing.model.entitlement

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserEntitlementsRequestBody(
    @SerializedName(Body.USER_ID)
    val userId: String,

    @SerializedName(Body.BUNDLE_ID)
    val bundleId: String,

    @SerializedName(Body.TIMESTAMP)
    val timestamp: Long,
) {
    private object Body {
        const val USER_ID = "obfuscated_user_id"
        const val BUNDLE_ID = "bundle_id"
        const val TIMESTAMP = "timestamp"
    }
}
