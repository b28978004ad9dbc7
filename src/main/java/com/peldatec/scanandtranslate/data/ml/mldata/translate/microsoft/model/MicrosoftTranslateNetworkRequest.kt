/*
 * Gson request item that carries the text to translate under the JSON key Text.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MicrosoftTranslateNetworkRequest(
    @SerializedName("Text")
    val text: String
)
