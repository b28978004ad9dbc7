package app.ocr2

import app.translation.TranslateResult
import v4.OcrResult

/** The one reply of the combined OCR + translate request (written from OpenAICombinedHandler). */
data class CombinedOcrTranslateResult(
    val ocrResult: OcrResult,
    val translateResult: TranslateResult
)
