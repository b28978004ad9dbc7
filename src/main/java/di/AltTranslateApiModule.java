package di;

import hf.d_2;
import translation.AltTranslateApi;
import zh.v_2;

public final class AltTranslateApiModule implements bg.a_2 {

    /**
     * Static provider that delegates to NetworkModule's createAltTranslateApi.
     */
    public static AltTranslateApi provideAltTranslateApi(v_2.b_2 builder) {
        return d_2.d(NetworkModule.instance.createAltTranslateApi(builder));
    }
}
