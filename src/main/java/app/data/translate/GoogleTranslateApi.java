/*
 * Declares a Retrofit call that posts a cloud translation request body to a caller-given URL with
 * extra query parameters, and delivers the parsed response through a coroutine continuation.
 */
package app.data.translate;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.model.GoogleCloudTranslateNetworkRequest;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.model.GoogleCloudTranslateNetworkResponse;

import kotlin.coroutines.Continuation;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface GoogleTranslateApi {

    @POST
    Object translate(
            @Url String url,
            @QueryMap Map<String, String> queryParameters,
            @Body GoogleCloudTranslateNetworkRequest googleTranslateNetworkRequest,
            @NotNull Continuation<? super GoogleCloudTranslateNetworkResponse> continuation
    );

}
