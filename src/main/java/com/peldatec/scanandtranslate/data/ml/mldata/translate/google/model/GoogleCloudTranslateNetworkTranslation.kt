/*
 * One translation entry: translatedText maps to result, detectedSourceLanguage to
 * detectedLanguage, and both may be null.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.google.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleCloudTranslateNetworkTranslation(
    @SerializedName("translatedText") val result: String?,
    @SerializedName("detectedSourceLanguage") val detectedLanguage: String?
)
