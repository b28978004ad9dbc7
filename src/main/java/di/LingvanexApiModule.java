/*
 * Dagger provider for LingvanexApi, built by NetworkModule from the shared Retrofit builder; a
 * null result fails.
 */
package di;

import app.translate.network.LingvanexApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class LingvanexApiModule {
    public static LingvanexApi provideLingvanexApi(Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createLingvanexApi(builder));
    }
}
