/*
 * Holds the parsed free and paid attempt balances; getAttemptsCount merges them into one total by
 * adding the free remaining attempts to sumAmount over the paid list.
 */
package com.peldatec.scanandtranslate.data.attempts.backend.model

import androidx.annotation.Keep
import app.data.attempts.PaidAttemptsKt.sumAmount
import com.google.gson.annotations.SerializedName

@Keep
data class AttemptsData(
    @SerializedName("free_attempts")
    val freeAttempts: FreeAttemptsData,
    @SerializedName("paid_attempts_v2")
    val paidAttempts: List<PaidAttempts> = emptyList()
) {
    // Returns -1 when neither free nor paid attempt counts are known
    fun getAttemptsCount(): Int {

        // Examples: 3 remaining with a paid sum of 5 gives 8; 3 remaining with a null sum gives 3;
        // both null gives -1.
        return if (freeAttempts.remainingAttempts == null) {
            sumAmount(paidAttempts) ?: -1
        } else {
            val freeAttemptsCount = freeAttempts.remainingAttempts
            val paidAttemptsCount = sumAmount(paidAttempts) ?: 0
            freeAttemptsCount + paidAttemptsCount
        }
    }
}
