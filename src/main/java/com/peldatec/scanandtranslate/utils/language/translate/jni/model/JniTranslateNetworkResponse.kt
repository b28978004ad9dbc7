/*
 * Gson model of the reply; a reply lacking sentences keeps the empty default list.
 */
package com.peldatec.scanandtranslate.utils.language.translate.jni.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JniTranslateNetworkResponse(
    @SerializedName("sentences")
    val sentences: List<JniTranslateSentence> = emptyList(),
)
