/*
 * Dagger provider for a Gson instance with default settings.
 */
package di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class GsonModule {
    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createGson());
    }
}
