/*
 * Translates recognized text with the Google Cloud Translation service and reports the outcome
 * through the injected ResultCallback. executeTranslate passes the key from the native library as
 * the "key" parameter and sends a body holding the text and the target language. parseResponse
 * then maps the reply. Any exception, parsing included, goes to callback.onError. Whichever
 * callback runs, its return value becomes the method's result.
 */
package com.peldatec.scanandtranslate.utils.language.translate.google

import android.content.Context
import com.peldatec.scanandtranslate.analytics.language.translate.TranslatedText
import com.peldatec.scanandtranslate.analytics.language.translate.request.params.TranslateRequest
import com.peldatec.scanandtranslate.utils.language.translate.google.model.GoogleCloudTranslateNetworkRequest
import com.peldatec.scanandtranslate.utils.language.translate.google.model.GoogleCloudTranslateNetworkResponse
import com.peldatec.scanandtranslate.result.PurchaseResult
import com.peldatec.scanandtranslate.result.ResultCallback

class GoogleCloudTranslateHandler(
    private val networkClient: GoogleCloudTranslateNetworkClient,
    private val callback: ResultCallback,
    private val context: Context
) {
    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }

    external fun stringFromJNI(context: Context): String?

    /**
     * Функция для перевода распознанного текста
     */
    suspend fun executeTranslate(request: TranslateRequest): PurchaseResult<TranslatedText> {
        return try {
            val params = mapOf(
                "key" to stringFromJNI(context)
            )

            val body = GoogleCloudTranslateNetworkRequest(request.text, request.targetLanguage)

            parseResponse(
                networkClient.post(
                    "https://translation.googleapis.com/language/translate/v2",
                    params,
                    body
                )
            ).let {
                callback.onSuccess(it)
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    /**
     * Only the first translation entry is read. A null data object or a null list gives null
     * fields, but an empty list makes get(0) throw, and executeTranslate turns that into onError.
     */
    fun parseResponse(response: GoogleCloudTranslateNetworkResponse): TranslatedText {

        return TranslatedText(
            response.data?.translation?.get(0)?.result,
            response.data?.translation?.get(0)?.detectedLanguage
        )
    }
}
