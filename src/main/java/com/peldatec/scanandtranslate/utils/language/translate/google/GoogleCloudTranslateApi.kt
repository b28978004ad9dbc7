/*
 * Declares a Retrofit POST translation call. The caller supplies the full URL, the query
 * parameters and a body that is sent as JSON; the reply is parsed into
 * GoogleCloudTranslateNetworkResponse.
 */
package com.peldatec.scanandtranslate.utils.language.translate.google

import com.peldatec.scanandtranslate.utils.language.translate.google.model.GoogleCloudTranslateNetworkRequest
import com.peldatec.scanandtranslate.utils.language.translate.google.model.GoogleCloudTranslateNetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GoogleCloudTranslateApi {
    @POST
    suspend fun translate(
        @Url url: String,
        @QueryMap queryParams: Map<String, String>,
        @Body body: GoogleCloudTranslateNetworkRequest,
    ): GoogleCloudTranslateNetworkResponse
}
