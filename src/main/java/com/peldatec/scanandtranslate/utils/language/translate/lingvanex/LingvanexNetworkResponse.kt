/*
 * Lingvanex reply with all fields nullable; only result and source are read here.
 */
package com.peldatec.scanandtranslate.utils.language.translate.lingvanex

import androidx.annotation.Keep

@Keep
data class LingvanexNetworkResponse(
    val err: String?,
    val result: String?,
    val cacheUse:Int?,
    val source: String?,
    val from:String?
)
