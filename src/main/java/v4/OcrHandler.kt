package v4

import android.graphics.Bitmap
import app.billing.error.Result
import app.ocr2.OfflineTextRecognizer
import app.ocr2.OnlineOcrHandler

/**
 * Sends each OCR request to its recogniser (written from its callers: OcrRepository builds the
 * requests, OnlineOcrHandler and OfflineTextRecognizer take them): online to the OCR endpoint
 * (combined with translation when a target language is given), offline to on-device recognition.
 */
class OcrHandler(
    private val onlineHandler: OnlineOcrHandler,
    private val offlineRecognizer: OfflineTextRecognizer
) {
    suspend fun recognize(request: OcrRequest): Result<OcrResult> = when (request) {
        is OcrRequest.OnlineRequest -> onlineHandler.executeOcr(request)
        is OcrRequest.OfflineRequest -> offlineRecognizer.recognizeText(request)
    }

    sealed class OcrRequest {
        data class OfflineRequest(val bitmap: Bitmap) : OcrRequest()

        data class OnlineRequest(
            val bitmap: Bitmap,
            val sourceLanguageCode: String,
            val targetLanguageCode: String?,
            val isExperimental: Boolean
        ) : OcrRequest()
    }
}
