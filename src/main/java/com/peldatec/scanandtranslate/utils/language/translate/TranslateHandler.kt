/*
 * Routes a translation request to one of four injected backend handlers, choosing the handler by
 * the request's sealed subtype and passing that handler's Resource result back unchanged. The
 * sealed TranslateRequest hierarchy carries the language codes and text each backend needs, so
 * callers pick the backend by which subtype they build.
 */
package com.peldatec.scanandtranslate.utils.language.translate

import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.utils.language.translate.firebase.FirebaseTranslateHandler
import com.peldatec.scanandtranslate.utils.language.translate.google.GoogleCloudTranslateHandler
import com.peldatec.scanandtranslate.utils.language.translate.jni.JniTranslateHandler
import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexTranslateHandler
import javax.inject.Inject

class TranslateHandler @Inject constructor(
    private val lingvanexTranslateHandler: LingvanexTranslateHandler,
    private val jniTranslateHandler: JniTranslateHandler,
    private val firebaseTranslateHandler: FirebaseTranslateHandler,
    private val googleCloudTranslateHandler: GoogleCloudTranslateHandler
) {
   /**
    * Suspends while the chosen handler runs; an OfflineTranslate request falls to the else branch
    * and throws NoWhenBranchMatchedException rather than returning a Resource.
    */
   suspend fun executeTranslate(request: TranslateRequest): Resource<TranslateResult> {
         return when(request){
              is TranslateRequest.LingvanexTranslate -> lingvanexTranslateHandler.executeTranslate(request)
              is TranslateRequest.JniTranslate -> jniTranslateHandler.executeTranslate(request)
              is TranslateRequest.FirebaseTranslate -> firebaseTranslateHandler.executeTranslate(request)
              is TranslateRequest.GoogleCloudTranslate -> googleCloudTranslateHandler.executeTranslate(request)
              // OfflineTranslate has no handler here
              else -> throw NoWhenBranchMatchedException()
         }
    }

    /**
     * Each subtype holds a source language, a target language and the text. The Lingvanex
     * variant's fields are labelled as full codes, while the other three are labelled ISO 639-1.
     */
    sealed class TranslateRequest {
        data class OfflineTranslate(val inputLanguage: String, val outputLanguage: String, val text: String) : TranslateRequest()
        data class LingvanexTranslate(val inputLanguageFullCode: String, val outputLanguageFullCode: String, val text: String) : TranslateRequest()
        data class JniTranslate(val inputLanguageISO_639_1: String, val outputLanguageISO_639_1: String, val text: String) : TranslateRequest()
        data class FirebaseTranslate(val inputLanguageISO_639_1: String, val outputLanguageISO_639_1: String, val text: String) : TranslateRequest()
        data class GoogleCloudTranslate(val inputLanguageISO_639_1: String, val outputLanguageISO_639_1: String, val text: String) : TranslateRequest()
    }
}
