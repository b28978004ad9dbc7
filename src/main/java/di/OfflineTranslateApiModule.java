package di;

import app.ml.translate.MicrosoftTranslateApi;
import hf.d_2;
import zh.v_2;

public final class OfflineTranslateApiModule implements bg.a_2 {
    /**
     * Static provider that delegates to NetworkModule's createOfflineTranslateApi.
     */
    public static MicrosoftTranslateApi provideOfflineTranslateApi(v_2.b_2 builder) {
        return d_2.d(NetworkModule.instance.createOfflineTranslateApi(builder));
    }
}
