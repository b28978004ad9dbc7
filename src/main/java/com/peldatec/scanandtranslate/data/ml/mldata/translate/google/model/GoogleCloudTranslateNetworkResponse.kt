/*
 * Top-level reply model; data stays null if the JSON has no data field.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.google.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleCloudTranslateNetworkResponse(
    @SerializedName("data") val data: GoogleCloudTranslateNetworkData?
)
