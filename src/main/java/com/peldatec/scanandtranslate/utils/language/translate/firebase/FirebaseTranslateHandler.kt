/*
 * Translates text on the device with ML Kit. It wraps the callback-based Task API in a suspending
 * call that returns a Resource built by the injected ResponseHandler.
 */
package com.peldatec.scanandtranslate.utils.language.translate.firebase

import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.network.ResponseHandler
import com.peldatec.scanandtranslate.utils.language.translate.TranslateHandler
import com.peldatec.scanandtranslate.utils.language.translate.TranslateResult
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseTranslateHandler @Inject constructor (
    private val responseHandler: ResponseHandler,
) {

    suspend fun executeTranslate(request: TranslateHandler.TranslateRequest.FirebaseTranslate): Resource<TranslateResult> {
        // Suspends until the success or failure listener resumes the continuation; a Task reports
        // only one of these outcomes, so the continuation is resumed once.
        return suspendCoroutine { continuation ->
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(request.inputLanguageISO_639_1)
                .setTargetLanguage(request.outputLanguageISO_639_1)
                .build()
            // A new client is built for each call and closed in the complete listener, which runs
            // after either outcome.
            val translator = Translation.getClient(options)
            translator.translate(request.text)
                .addOnSuccessListener {
                    // The source language is reported as the detected one
                    continuation.resume(
                        responseHandler.handleSuccess(
                            TranslateResult(it, request.inputLanguageISO_639_1)
                        )
                    )
                }
                .addOnFailureListener {
                    // Failures become a Resource instead of being thrown, so callers check the
                    // result rather than catching exceptions.
                    continuation.resume(responseHandler.handleException(it))
                }
                .addOnCompleteListener { translator.close() }
        }
    }
}
