/*
 * Translates text by posting the request's source and target languages and text, with a fixed
 * user-agent header, to an address returned by the native stringFromJNI. The parsed sentences
 * become one TranslatedText wrapped as a success. Any Exception from the native call, the network
 * or parsing becomes a failure result.
 */
package com.peldatec.scanandtranslate.utils.language.translate.jni

import android.content.Context
import com.peldatec.scanandtranslate.core.language.translation.TranslatedText
import com.peldatec.scanandtranslate.core.language.translation.model.request.TranslateRequest
import com.peldatec.scanandtranslate.utils.language.translate.jni.model.JniTranslateNetworkResponse
import com.peldatec.scanandtranslate.common.PurchaseResult
import com.peldatec.scanandtranslate.common.ResultFactory

class JniTranslateHandler(
    private val networkClient: NetworkClient,
    private val resultFactory: ResultFactory,
    private val context: Context,
) {

    /**
     * Joins each sentence's translation with no separator and treats a null as empty, so "Hello "
     * and "world" give "Hello world" and an empty list gives "". The second TranslatedText
     * argument stays null.
     */
    fun JniTranslateNetworkResponse.toTranslateResult(): TranslatedText = TranslatedText(sentences.joinToString("") { it.translation ?: "" }, null)

    suspend fun executeTranslate(request: TranslateRequest): PurchaseResult<TranslatedText> {
        return try {
            val header = mapOf(Pair("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36"))
            val body = mapOf(Pair("client", "dict-chrome-ex"), Pair("sl", request.sourceLanguage), Pair("tl", request.targetLanguage), Pair("q", request.text))
            // The native string is used as the address for the post.
            val result = stringFromJNI(context)
            val response = networkClient.post<JniTranslateNetworkResponse>(result, header, body)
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
