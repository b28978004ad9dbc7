/*
 * Gson model for one translation entry: JSON text maps to translatedTest and to maps to
 * detectedLanguage, both nullable.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MicrosoftTranslateNetworkData(

    @SerializedName("text")
    val translatedTest: String?,

    @SerializedName("to")
    val detectedLanguage: String?,

    )
