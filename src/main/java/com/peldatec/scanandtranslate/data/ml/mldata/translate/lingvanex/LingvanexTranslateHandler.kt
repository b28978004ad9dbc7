/*
 * Calls the Lingvanex translate API with a bearer token read from the native library and a body
 * built from the request's full language codes and text. The reply's result and source are then
 * copied into a TranslateResult. Any exception from the native call, the network call or the
 * mapping becomes a failure through ErrorMapper.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex

import android.content.Context
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.model.LingvanexNetworkRequest
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.model.LingvanexNetworkResponse
import app.billing.error.ErrorMapper
import app.billing.error.Result
import app.translate.network.LingvanexApi
import app.translation.TranslateResult
import app.translation.TranslateRouter.TranslateRequest.LingvanexRequest

class LingvanexTranslateHandler(
    private val lingvanexApi: LingvanexApi,
    private val context: Context
) {

    suspend fun executeTranslate(request: LingvanexRequest): Result<TranslateResult> {
        return try{
            val url = "https://api-b2b.backenster.com/b1/api/v3/translate"
            // The token is read from native code on each call, so the library loaded by the
            // companion object must be present.
            val headers = mapOf("authorization" to " Bearer ${stringFromJNI(context)}")
            val netRequest = buildRequest(request)

            Result.Success(toTranslation(
                lingvanexApi.translate(
                    url,
                    headers,
                    netRequest
                )
            ))
        } catch (e : Exception) {
            ErrorMapper.toResult(e)
        }
    }

    external fun stringFromJNI(context: Context): String

    private fun buildRequest(request: LingvanexRequest): LingvanexNetworkRequest {
        return LingvanexNetworkRequest(
            from = request.inputLanguageFullCode,
            to = request.outputLanguageFullCode,
            data = request.text
        )
    }

    /**
     * Both fields are nullable, so either value in the result may be null.
     */
    private fun toTranslation(result: LingvanexNetworkResponse): TranslateResult {
        return TranslateResult(
            result.result,
            result.source
        )
    }

    companion object{
        init {
            System.loadLibrary("native-lib")
        }
    }
}
