/*
 * Gson model for the paid side of an attempts payload: four nullable counts read from the keys
 * "attempts.1" to "attempts.4", plus a getter that sums them into one total.
 */
package com.peldatec.scanandtranslate.data.attempts.backend.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaidAttemptsData(
    @SerializedName("attempts.1")
    val additionalAttemptsForPackage1: Int?,
    @SerializedName("attempts.2")
    val additionalAttemptsForPackage2: Int?,
    @SerializedName("attempts.3")
    val additionalAttemptsForPackage3: Int?,
    @SerializedName("attempts.4")
    val additionalAttemptsForPackage4: Int?,
) {

    val paidAttemptsCount: Int?
        get() {
            var paidAttemptsCount = 0

            if (additionalAttemptsForPackage1 != null) {
                paidAttemptsCount += additionalAttemptsForPackage1
            }

            if (additionalAttemptsForPackage2 != null) {
                paidAttemptsCount += additionalAttemptsForPackage2
            }

            if (additionalAttemptsForPackage3 != null) {
                paidAttemptsCount += additionalAttemptsForPackage3
            }

            if (additionalAttemptsForPackage4 != null) {
                paidAttemptsCount += additionalAttemptsForPackage4
            }

            // Null counts add nothing, and a sum of zero comes back as null, so callers get null
            // both when every key is missing and when every count is zero; for example 3, null, 2,
            // null gives 5.
            return if (paidAttemptsCount == 0) null else paidAttemptsCount
        }
}
