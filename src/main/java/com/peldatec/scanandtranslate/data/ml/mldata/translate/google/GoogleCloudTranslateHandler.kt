/*
 * Calls the Google Cloud Translation v2 endpoint and wraps the outcome in a Result.
 * executeTranslate reads the key from native code, sends the text and target language through
 * GoogleTranslateApi, then maps the reply. Any exception becomes a result via ErrorMapper.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.google

import android.content.Context
import app.data.translate.GoogleTranslateApi
import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.model.GoogleCloudTranslateNetworkRequest
import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.model.GoogleCloudTranslateNetworkResponse
import app.billing.error.ErrorMapper
import app.billing.error.Result
import app.translation.TranslateResult
import app.translation.TranslateRouter

class GoogleCloudTranslateHandler(
    private val googleCloudTranslateApi: GoogleTranslateApi,
    private val context: Context
) {
    companion object {
        init {
            // Runs once, on first use of the class, and loads the library that stringFromJNI
            // resolves against.
            System.loadLibrary("native-lib")
        }
    }

    // Supplies the API key sent with each Cloud Translation request
    external fun stringFromJNI(context: Context): String

    suspend fun executeTranslate(
        request: TranslateRouter.TranslateRequest.GoogleCloudRequest
    ): Result<TranslateResult> {
        return try {
            val headers = mapOf("key" to stringFromJNI(context))

            val requestBody = GoogleCloudTranslateNetworkRequest(
                text = request.translatedText,
                language = request.detectedLanguage
            )

            val response = googleCloudTranslateApi.translate(
                "https://translation.googleapis.com/language/translate/v2",
                headers,
                requestBody
            )

            // Mapping happens inside the try, so its exceptions also reach ErrorMapper.
            Result.Success(response.mapResponse())

        } catch (e: Exception) {
            ErrorMapper.toResult(e)
        }
    }

    /**
     * Takes only the first translation. Null data gives nulls, while an empty list makes get(0)
     * throw.
     */
    fun GoogleCloudTranslateNetworkResponse.mapResponse(): TranslateResult {
        return TranslateResult(
            data?.translation?.get(0)?.result,
            data?.translation?.get(0)?.detectedLanguage
        )
    }
}
