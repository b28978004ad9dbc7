package di;

import app.data.translate.GoogleTranslateApi;
import hf.d_2;
import zh.v_2;

public final class TranslateApiModule implements bg.a_2 {

    /**
     * Static provider that delegates to NetworkModule's createTranslateApi.
     */
    public static GoogleTranslateApi provideTranslateApi(v_2.b_2 retrofitBuilder) {
        return d_2.d(NetworkModule.instance.createTranslateApi(retrofitBuilder));
    }
}
