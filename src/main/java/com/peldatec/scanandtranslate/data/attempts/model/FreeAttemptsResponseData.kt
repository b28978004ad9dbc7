/*
 * Holds the remaining free attempts; Gson reads either key spelling and keeps the last one parsed
 * if both appear.
 */
package com.peldatec.scanandtranslate.data.attempts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c

@Keep
data class FreeAttemptsResponseData(
    @c(value = "remaining_attemps", alternate = ["remaining_attempts"]) val remainingAttempts: Int?
)
