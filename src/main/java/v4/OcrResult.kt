package v4

/**
 * One recognition (written from its callers: OcrRepository, the ocr2 handlers and
 * OcrFragmentViewModel): the recognised text, the source language when known and, for the
 * combined OCR + translate reply, the translation.
 */
data class OcrResult(
    val text: String?,
    val language: String? = null,
    val translatedText: String? = null
) {
    val recognizedText: String? get() = text
    val sourceLanguage: String? get() = language
}
