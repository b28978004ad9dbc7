package di;

import android.content.Context;

import hf.d_2;

public final class ContextModule implements bg.a_2 {
    /**
     * Static provider that delegates to the shared ContextProvider instance.
     */
    public static Context provideContext(Context context) {
        return d_2.d(ContextProvider.instance.provideContext(context));
    }
}
