package di;

import app.translate.network.LingvanexApi;
import hf.d_2;
import zh.v_2;

public final class LingvanexApiModule implements bg.a_2 {
    /**
     * Static provider that delegates to NetworkModule's createLingvanexApi.
     */
    public static LingvanexApi provideLingvanexApi(v_2.b_2 builder) {
        return d_2.d(NetworkModule.instance.createLingvanexApi(builder));
    }
}
