/*
 * Gson model for one response element, holding its entries under the key translations, which
 * defaults to an empty list.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MicrosoftTranslateNetworkResponse(
    @SerializedName("translations")
    val translations: List<MicrosoftTranslateNetworkData> = listOf()
)
