/*
 * Declares a Retrofit suspend call that POSTs to gp_app_info, sending the map as query parameters
 * and the request object as the body. It resumes with an AppInfoResponse.
 */
package app.remoteconfig2;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import com.peldatec.scanandtranslate.data.remoteconfig.model.AppInfoRequestBody;
import com.peldatec.scanandtranslate.data.remoteconfig.model.AppInfoResponse;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface AppInfoService {

    @POST("gp_app_info")
    Object fetchAppInfo(@QueryMap Map<String, String> params, @Body AppInfoRequestBody body, Continuation<? super AppInfoResponse> continuation);

}
