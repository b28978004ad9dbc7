/*
 * Holds one translation entry: the translated text and the source language the service detected,
 * both nullable.
 */
package com.peldatec.scanandtranslate.utils.language.translate.google.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleCloudTranslateNetworkTranslation(
    @SerializedName("translatedText")
    val result: String?,
    @SerializedName("detectedSourceLanguage")
    val detectedLanguage: String?
)
