package app.ml.translate

import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.model.MicrosoftTranslateNetworkRequest
import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.model.MicrosoftTranslateNetworkResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Microsoft Translator v3 (written from its caller, MicrosoftTranslateHandler): the full URL,
 * headers (subscription key) and query (api-version, from, to) are given per call; the body is a
 * list of texts and the reply holds one entry per text.
 */
interface MicrosoftTranslateApi {
    @POST
    suspend fun translate(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body body: List<MicrosoftTranslateNetworkRequest>
    ): List<MicrosoftTranslateNetworkResponse>
}
