package di;

import android.content.Context;

import og.l_2;

public final class ContextProvider {

    private ContextProvider() {
    }

    /**
     * Returns the given context unchanged; nothing is stored here.
     */
    public final Context provideContext(Context context) {
        l_2.f(context, "context");
        return context;
    }

    public static final ContextProvider instance = new ContextProvider();

}
