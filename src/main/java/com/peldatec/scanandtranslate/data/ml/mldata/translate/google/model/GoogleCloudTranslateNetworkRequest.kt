/*
 * Request body for Translation v2: Gson writes text as q and language as target.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.google.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleCloudTranslateNetworkRequest(
    @SerializedName("q") val text: String,
    @SerializedName("target") val language: String
)
