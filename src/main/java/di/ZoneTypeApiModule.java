package di;

import adszonetype.UserAdsZoneTypeApi;
import hf.d_2;
import zh.v_2;

public final class ZoneTypeApiModule implements bg.a_2 {

    public static UserAdsZoneTypeApi provideZoneTypeApi(v_2.b_2 builder) {
        // Static provider that delegates to NetworkModule's createZoneTypeApi.
        return d_2.d(NetworkModule.instance.createZoneTypeApi(builder));
    }
}
