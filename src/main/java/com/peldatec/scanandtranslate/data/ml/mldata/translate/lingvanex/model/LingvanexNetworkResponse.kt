/*
 * Reply of the translate call; every field is nullable, and the handler reads only result and
 * source.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.model

import androidx.annotation.Keep

@Keep
data class LingvanexNetworkResponse(
    val err : String?,
    val result : String?,
    val cacheUse : Int?,
    val source : String?,
    val from : String?
)
