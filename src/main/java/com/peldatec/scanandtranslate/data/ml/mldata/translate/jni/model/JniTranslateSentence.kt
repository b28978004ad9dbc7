/*
 * One translated sentence, read by Gson from the JSON field "trans"; null when that field is
 * absent.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.jni.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JniTranslateSentence(
    @SerializedName("trans")
    val translation: String?
)
