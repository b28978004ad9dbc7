/*
 * Wraps ML Kit's on-device translation task as a suspending call that returns a Resource. It
 * builds a translator for the request's input and output languages and translates the text. It
 * then resumes the coroutine with a success or an exception result from the injected
 * ResponseHandler. The translator is closed when the task completes.
 */
package com.peldatec.scanandtranslate.utils.language.translate.offline

import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.network.ResponseHandler
import com.peldatec.scanandtranslate.utils.language.translate.TranslateHandler
import com.peldatec.scanandtranslate.utils.language.translate.TranslateResult
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OfflineTranslateHandler @Inject constructor(
    private val responseHandler: ResponseHandler
) {
    /**
     * suspendCoroutine cannot be cancelled, so the caller stays suspended until one of the task's
     * listeners fires.
     */
    suspend fun executeTranslate(request: TranslateHandler.TranslateRequest.OfflineTranslate): Resource<TranslateResult> =
        suspendCoroutine { continuation ->
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(request.inputLanguage)
                .setTargetLanguage(request.outputLanguage)
                .build()

            // A new client is built on every call, so no translator is shared between requests.
            val translator = Translation.getClient(options)
            translator.translate(request.text)
                .addOnSuccessListener {
                    // The result carries the request's input language.
                    continuation.resume(
                        responseHandler.handleSuccess(
                            TranslateResult(
                                translatedText = it,
                                requestLanguage = request.inputLanguage
                            )
                        )
                    )
                }
                .addOnFailureListener {
                    // Only one of the success and failure listeners runs, so the continuation resumes once.
                    continuation.resume(responseHandler.handleException(it))
                }
                .addOnCompleteListener {
                    // The complete listener runs after either outcome, so the client is released
                    // on success and on failure.
                    translator.close()
                }
        }
}
