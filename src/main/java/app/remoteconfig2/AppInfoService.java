package app.remoteconfig2;

import bi.a_2;
import bi.o_2;
import bi.u_2;

import com.peldatec.scanandtranslate.data.remoteconfig.model.AppInfoRequestBody;
import com.peldatec.scanandtranslate.data.remoteconfig.model.AppInfoResponse;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface AppInfoService {

    /**
     * The trailing Continuation makes this a Kotlin suspend function. The returned Object is
     * either the response or the coroutine suspension marker.
     */
    @o_2("gp_app_info")
    Object fetchAppInfo(@u_2 Map<String, String> params, @a_2 AppInfoRequestBody body, Continuation<? super AppInfoResponse> continuation);

}
