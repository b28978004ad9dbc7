/*
 * Top-level Gson wrapper for the translation reply, exposing the nullable data object.
 */
package com.peldatec.scanandtranslate.utils.language.translate.google.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleCloudTranslateNetworkResponse(
    @SerializedName("data")
    val data: GoogleCloudTranslateNetworkData?
)
