/*
 * One translated piece read from the JSON "trans" field, which may be null.
 */
package com.peldatec.scanandtranslate.utils.language.translate.jni.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JniTranslateSentence(
    @SerializedName("trans")
    val translation: String?,
)
