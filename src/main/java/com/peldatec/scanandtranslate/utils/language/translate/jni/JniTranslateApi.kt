/*
 * Declares a Retrofit GET translation request. The caller supplies the URL, the headers and the
 * query parameters, and the reply is parsed into JniTranslateNetworkResponse.
 */
package com.peldatec.scanandtranslate.utils.language.translate.jni

import com.peldatec.scanandtranslate.utils.language.translate.jni.model.JniTranslateNetworkResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface JniTranslateApi {

    @GET
    suspend fun translate(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): JniTranslateNetworkResponse
}
