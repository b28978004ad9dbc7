/*
 * Translates text through the Lingvanex v3 translate endpoint. executeTranslate maps the request's
 * languages and text into a LingvanexNetworkRequest body. It sends that body with an authorization
 * header built from the native stringFromJNI value. The reply's result and source become a
 * TranslatedText. Any Exception along the way becomes a failure result instead of being thrown.
 */
package com.peldatec.scanandtranslate.utils.language.translate.lingvanex

import android.content.Context
import com.peldatec.scanandtranslate.core.language.translation.TranslatedText
import com.peldatec.scanandtranslate.core.language.translation.model.request.LingvanexTranslateRequest
import com.peldatec.scanandtranslate.common.PurchaseResult
import com.peldatec.scanandtranslate.common.ResultFactory

class LingvanexTranslateHandler(
    private val networkClient: NetworkClient,
    private val resultFactory: ResultFactory,
    private val context: Context,
) {


    /**
     * Copies the request's languages and text, and platform keeps its "api" default.
     */
    private fun LingvanexTranslateRequest.toNetworkRequest() = LingvanexNetworkRequest(
        from = sourceLanguage,
        to = targetLanguage,
        data = text
    )

    private fun LingvanexNetworkResponse.toTranslateResult() = TranslatedText(result, source)

    suspend fun executeTranslate(request: LingvanexTranslateRequest): PurchaseResult<TranslatedText> {
        return try {
            // The value is " Bearer ", leading space included, plus the native string. The native
            // string is fetched on every call, so a failure there also ends in the catch.
            val header = mapOf(Pair("authorization", " Bearer " + stringFromJNI(context)))
            val body = request.toNetworkRequest()
            val response =
                networkClient.post<LingvanexNetworkRequest, LingvanexNetworkResponse>(
                    "https://api-b2b.backenster.com/b1/api/v3/translate",
                    header,
                    body
                )
            resultFactory.success(response.toTranslateResult())
        } catch (e: Exception) {
            resultFactory.failure(e)
        }
    }


    external fun stringFromJNI(context: Context): String

    companion object {

        // Loads the native library that provides stringFromJNI.
        init {
            System.loadLibrary("native-lib")
        }
    }
}
