package di;

import app.remoteconfig2.AppInfoService;
import hf.d_2;
import zh.v_2;

public final class RemoteConfigApiModule implements bg.a_2 {

    /**
     * Static provider that delegates to NetworkModule's createRemoteConfigApi.
     */
    public static AppInfoService provideRemoteConfigApi(v_2.b_2 builder) {
        return d_2.d(NetworkModule.instance.createRemoteConfigApi(builder));
    }
}
