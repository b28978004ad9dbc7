package translation

import com.google.gson.JsonElement
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The "jni" web translate endpoint (written from its caller, JniTranslateHandler, which imports it
 * as jniapi.JniTranslateApi): GET on the URL the native library hands out; the reply is either a
 * JSON array (first element the translation) or an object with "sentences".
 */
interface AltTranslateApi {
    @GET
    suspend fun translate(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): JsonElement
}
