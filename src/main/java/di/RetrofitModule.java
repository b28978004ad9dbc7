package di;

import ed.e_2;
import gh.a0_2;
import zh.v_2;
import hf.d_2;

public final class RetrofitModule implements bg.a_2 {
    /**
     * Static provider that delegates to NetworkModule's createRetrofitBuilder.
     */
    public static v_2.b_2 provideRetrofitBuilder(e_2 gson, a0_2.a_2 builder) {
        return d_2.d(NetworkModule.instance.createRetrofitBuilder(gson, builder));
    }
}
