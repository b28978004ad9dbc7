package di;

import ed.e_2;
import hf.d_2;

public final class GsonModule implements bg.a_2 {
    /**
     * Static provider that delegates to NetworkModule's createGson.
     */
    public static e_2 provideGson() {
        return d_2.d(NetworkModule.instance.createGson());
    }
}
