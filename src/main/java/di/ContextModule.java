/*
 * Dagger provider that hands back the given Context unchanged and fails on null.
 */
package di;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ContextModule {
    public static Context provideContext(Context context) {
        return Preconditions.checkNotNullFromProvides(ContextProvider.instance.provideContext(context));
    }
}
