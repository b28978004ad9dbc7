/*
 * Gson model for the paid extra-attempt count, null when the key is absent.
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaidAttemptsData(

    @SerializedName("attempts.1")
    val additionalAttempts: Int?
)
