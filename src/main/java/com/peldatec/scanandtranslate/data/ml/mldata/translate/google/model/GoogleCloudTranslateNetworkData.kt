/*
 * Gson model of the reply's data object; translations defaults to an empty list in Kotlin.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.google.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleCloudTranslateNetworkData(
    @SerializedName("translations") val translation: List<GoogleCloudTranslateNetworkTranslation> = listOf()
)
