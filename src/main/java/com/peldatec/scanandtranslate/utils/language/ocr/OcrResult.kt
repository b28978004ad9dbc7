/*
 * Holds recognized text and its source language, either of which may be null.
 */
package com.peldatec.scanandtranslate.utils.language.ocr

data class OcrResult (
    val recognizedText: String?,
    val sourceLanguage: String?,
)
