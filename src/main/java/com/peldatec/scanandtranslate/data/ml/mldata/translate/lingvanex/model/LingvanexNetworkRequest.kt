/*
 * Request body for the translate call; platform defaults to "api".
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.model

import androidx.annotation.Keep

@Keep
data class LingvanexNetworkRequest(
    val from: String,
    val to: String,
    val data: String,
    val platform: String = "api"
)
