/*
 * Sends text for translation to an address read from the native library, using a fixed browser
 * user-agent and query parameters built from the request, then turns the JSON reply into a
 * TranslateResult. An object reply goes through parseObjectResult and an array reply through
 * parseArrayResult. Any other shape, and any IllegalStateException or NullPointerException,
 * becomes a JniParserError, while every other exception goes to ErrorMapper. The native library is
 * loaded in the companion object's initialiser.
 */
package com.peldatec.scanandtranslate.data.ml.mldata.translate.jni

import android.content.Context
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.billing.error.BillingError
import app.billing.error.ErrorMapper
import app.billing.error.Result
import translation.AltTranslateApi
import app.translation.TranslateResult
import app.translation.TranslateRouter.TranslateRequest.JniRequest

class JniTranslateHandler(
    private val jniTranslateApi: AltTranslateApi,
    private val context: Context
) {

    suspend fun executeTranslate(request: JniRequest): Result<TranslateResult> {
        return try{
            Log.d("Test", "mylog jni url ${stringFromJNI(context)}")
            val url = stringFromJNI(context)

            val headers = mapOf(
                "user-agent" to "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36"
            )
            val params = mapOf(
                "client" to "dict-chrome-ex",
                "sl" to request.inputLanguageCode,
                "tl" to request.outputLanguageCode,
                "q" to request.text
            )
            // The reply is matched by its runtime type: JsonObject and JsonArray each have their
            // own parser, and anything else, including null, is reported as an unknown type.
            when (val response = jniTranslateApi.translate(url, headers, params)) {
                is JsonObject -> Result.Success(parseObjectResult(response))
                is JsonArray -> Result.Success(parseArrayResult(response))
                else -> {
                    Result.Failure(BillingError.JniParserError(null, "unknown type"))
                }
            }
        } catch (e: Exception) {
            // Gson's asString and asJsonObject throw IllegalStateException on the wrong element
            // kind, and a missing sentences member yields a null that is then used, so these two
            // types count as malformed replies rather than request errors.
            val isParseError = when (e) {
                is IllegalStateException,
                is NullPointerException -> true
                else -> false
            }
            if (isParseError) {
                Result.Failure(BillingError.JniParserError(null, e.localizedMessage))
            } else {
                ErrorMapper.toResult(e)
            }
        }
    }

    external fun stringFromJNI(context: Context): String

    /**
     * Only the first array element is used as the text, with no source value; an empty array makes
     * get(0) throw an index error, which goes to ErrorMapper because it is not one of the parse
     * types.
     */
    private fun parseArrayResult(sentences: JsonArray): TranslateResult {
        val result =
            TranslateResult(
                sentences.get(0).asString,
                null
            )

        return result
    }

    /**
     * Joins the trans text of every sentence object with no separator, so sentences
     * [{trans:"Hel"},{trans:"lo"}] give "Hello"; a sentence without trans adds nothing.
     */
    private fun parseObjectResult(result: JsonObject) : TranslateResult{
        val result2 = result.getAsJsonArray("sentences")
            .joinToString(separator = ""){
                it.asJsonObject.get("trans")?.asString ?: ""
            }

        return TranslateResult(
            result2,
            null
        )
    }

    companion object {
        // Loads the 'native-lib' library that provides stringFromJNI.
        init {
            System.loadLibrary("native-lib")
        }
    }
}
