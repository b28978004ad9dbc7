/*
 * Declares a Retrofit call that posts a LingvanexNetworkRequest body to a URL with headers, both
 * given by the caller, and decodes a LingvanexNetworkResponse.
 */
package com.peldatec.scanandtranslate.utils.language.translate.lingvanex

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface LingvanexApi {

    @POST
    suspend fun translate(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body lingvalexRequest: LingvanexNetworkRequest
    ): LingvanexNetworkResponse
}
