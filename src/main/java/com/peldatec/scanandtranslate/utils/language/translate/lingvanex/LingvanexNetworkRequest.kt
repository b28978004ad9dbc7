/*
 * Request body for the Lingvanex translate call; platform defaults to "api".
 */
package com.peldatec.scanandtranslate.utils.language.translate.lingvanex

import androidx.annotation.Keep

@Keep
data class LingvanexNetworkRequest(
    val from: String,
    val to: String,
    val data: String,
    val platform:String = "api"
)
