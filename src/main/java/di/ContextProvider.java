/*
 * Stateless singleton whose one method returns the context it is given, after a null check that
 * throws on null.
 */
package di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextProvider {

    private ContextProvider() {
    }

    public final Context provideContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    public static final ContextProvider instance = new ContextProvider();

}
