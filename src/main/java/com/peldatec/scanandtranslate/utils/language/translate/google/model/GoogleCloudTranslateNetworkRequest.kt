/*
 * JSON request body for the translate call; Gson writes its fields as q and target.
 */
package com.peldatec.scanandtranslate.utils.language.translate.google.model

import com.google.gson.annotations.SerializedName

data class GoogleCloudTranslateNetworkRequest(
    @SerializedName(value = "q")
    val text: String,
    @SerializedName(value = "target")
    val language: String,
)
