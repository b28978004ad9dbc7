/*
 * Runs on-device text recognition on a request's bitmap and turns ML Kit's callback-based Task
 * into a suspend function that returns a Result. The coroutine is resumed by the success listener,
 * which wraps the full recognized text in an OcrResult, or by the failure listener, which logs the
 * error and maps the exception through ErrorMapper.
 */
package app.ocr2

import app.analytics.AnalyticsLogger
import app.billing.error.ErrorMapper
import app.billing.error.Result
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import v4.OcrHandler
import v4.OcrResult

class OfflineTextRecognizer(private val appCenterEventUtils: AnalyticsLogger) {
    suspend fun recognizeText(requestOffline: OcrHandler.OcrRequest.OfflineRequest): Result<OcrResult> {
        return suspendCoroutine { continuation ->
            val image = InputImage.fromBitmap(requestOffline.bitmap, 0)
            // A new client is created on each call and closed in the completion listener, which
            // runs after success or failure, so no recognizer outlives one request.
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            recognizer.process(image)
                .addOnSuccessListener(RecognitionSuccessListener(continuation))
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        appCenterEventUtils.logFirebaseOfflineError(-666, e.message)
                        continuation.resume(ErrorMapper.toResult(e))
                    }
                })
                .addOnCompleteListener { recognizer.close() }
        }
    }

    /**
     * Passes on only Text.text, the whole recognized string, and drops the block and line
     * structure.
     */
    class RecognitionSuccessListener(
        private val continuation: Continuation<Result<OcrResult>>,
    ) : OnSuccessListener<Text> {

        override fun onSuccess(result: Text) {
            handleSuccess(result)
        }

        private fun handleSuccess(result: Text) {
            continuation.resume(Result.Success(OcrResult(result.text)))
        }
    }
}
