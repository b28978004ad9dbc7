/*
 * Dagger provider for GoogleTranslateApi, built by NetworkModule from the Retrofit builder; a null
 * result throws.
 */
package di;

import app.data.translate.GoogleTranslateApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class TranslateApiModule {

    public static GoogleTranslateApi provideTranslateApi(Retrofit.Builder retrofitBuilder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createTranslateApi(retrofitBuilder));
    }
}
