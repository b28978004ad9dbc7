/*
 * Retrofit interface for a single translation POST.
 */
package app.translate.network;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.model.LingvanexNetworkRequest;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.model.LingvanexNetworkResponse;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface LingvanexApi {
    @POST
    public Object translate(
            @Url String oauth,
            @HeaderMap Map<String,String> headers,
            @Body LingvanexNetworkRequest translationRequest,
            Continuation<? super LingvanexNetworkResponse> continuation);
}
