/*
 * Models a translation response whose JSON "sentences" array Gson maps to sentence entries; @Keep
 * keeps it through code shrinking.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.jni.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JniTranslateNetworkResponse(
    @SerializedName("sentences")
    val sentences: List<JniTranslateSentence> = emptyList()
)
