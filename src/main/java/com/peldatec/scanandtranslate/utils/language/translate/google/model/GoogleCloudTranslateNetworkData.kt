/*
 * Holds the list under the translations key; it defaults to empty when built in Kotlin without
 * that argument.
 */
package com.peldatec.scanandtranslate.utils.language.translate.google.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleCloudTranslateNetworkData(
    @SerializedName("translations")
    val translation: List<GoogleCloudTranslateNetworkTranslation>? = emptyList()
)
