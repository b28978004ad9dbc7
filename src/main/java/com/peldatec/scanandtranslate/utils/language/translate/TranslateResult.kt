/*
 * Carries the translated text and the reported source language; both fields are nullable.
 */
package com.peldatec.scanandtranslate.utils.language.translate

data class TranslateResult(
    val translatedText: String?,
    val detectedLanguage: String?,
)
