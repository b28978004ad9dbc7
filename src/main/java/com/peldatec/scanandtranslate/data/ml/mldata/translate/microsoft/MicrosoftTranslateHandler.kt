/*
 * Translates one text through the Microsoft Translator REST endpoint. executeTranslate builds
 * subscription-key and JSON headers plus api-version, from and to query parameters, then sends the
 * text as a one-element list. The key comes from one of two native functions, chosen by the
 * request's isFree flag. The first translation of the first response item becomes a
 * TranslateResult wrapped in Result.Success, and any Exception is passed to ErrorMapper.toResult.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft

import android.content.Context
import app.ml.translate.MicrosoftTranslateApi
import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.model.MicrosoftTranslateNetworkRequest
import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.model.MicrosoftTranslateNetworkResponse
import app.billing.error.ErrorMapper
import app.billing.error.Result
import app.translation.TranslateResult
import app.translation.TranslateRouter.TranslateRequest

class MicrosoftTranslateHandler(
    private val api: MicrosoftTranslateApi,
    private val context: Context,
) {
    /**
     * The native library must be loaded before either external key function runs, and the
     * companion init does this when the class is loaded.
     */
    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }

    // Subscription keys are supplied by the native library.
    external fun getFreeMicrosoftKey(context: Context): String
    external fun getPaidMicrosoftKey(context: Context): String

    private fun selectApiKey(free: Boolean): String {
        return if (free) getFreeMicrosoftKey(context) else getPaidMicrosoftKey(context)
    }

    private fun toNetworkRequest(request: TranslateRequest.MicrosoftRequest): MicrosoftTranslateNetworkRequest {
        return MicrosoftTranslateNetworkRequest(text = request.text)
    }

    private fun toTranslatedText(response: MicrosoftTranslateNetworkResponse): TranslateResult {
        // An empty translations list throws here, and executeTranslate catches that and maps it to
        // an error result.
        val translations = response.translations[0]
        return TranslateResult(
            translations.translatedTest,
            translations.detectedLanguage
        )
    }

    suspend fun executeTranslate(request: TranslateRequest.MicrosoftRequest): Result<TranslateResult> {
        val headers = mapOf(
            "Ocp-Apim-Subscription-Key" to selectApiKey(request.isFree),
            "Content-type" to "application/json"
        )
        val params = mapOf(
            "api-version" to "3.0",
            "from" to request.inputLanguageCode,
            "to" to request.outputLanguageCode
        )
        val url = "https://api.cognitive.microsofttranslator.com/translate"

        return try {
            val data = api.translate(url, headers, params, listOf(toNetworkRequest(request)))
            Result.Success(toTranslatedText(data[0]))
        } catch (e: Exception) {
            ErrorMapper.toResult(e)

        }
    }
}
