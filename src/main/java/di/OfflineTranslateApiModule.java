/*
 * Dagger provider for MicrosoftTranslateApi, built by NetworkModule from the shared Retrofit
 * builder; a null result throws.
 */
package di;

import app.ml.translate.MicrosoftTranslateApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class OfflineTranslateApiModule {
    public static MicrosoftTranslateApi provideOfflineTranslateApi(Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createOfflineTranslateApi(builder));
    }
}
