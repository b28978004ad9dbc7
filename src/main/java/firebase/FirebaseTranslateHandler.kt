/*
 * Translates one request's text on the device and turns the task's listener callbacks into a
 * single suspending result. Each call builds its own translator from the request's source and
 * target codes, and closes it once the task completes.
 */
package firebase

import app.billing.error.ErrorMapper
import app.billing.error.Result
import app.translation.TranslateResult
import app.translation.TranslateRouter.TranslateRequest.FirebaseRequest
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * On-device translation with ML Kit (written from its caller, TranslateRouter; the older
 * utils/language/translate/firebase/FirebaseTranslateHandler.kt shows the same steps).
 */
class FirebaseTranslateHandler {

    suspend fun translate(request: FirebaseRequest): Result<TranslateResult> {
        // The coroutine stays suspended until a listener resumes it; success and failure listeners
        // exclude each other, so it resumes once.
        return suspendCoroutine { continuation ->
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(request.inputLanguageCode)
                .setTargetLanguage(request.outputLanguageCode)
                .build()
            val translator = Translation.getClient(options)
            translator.translate(request.text)
                .addOnSuccessListener {
                    // The language reported back is the request's input code, not one detected
                    // from the text.
                    continuation.resume(Result.Success(TranslateResult(it, request.inputLanguageCode)))
                }
                .addOnFailureListener {
                    continuation.resume(ErrorMapper.toResult(it))
                }
                .addOnCompleteListener {
                    translator.close()
                }
        }
    }
}
