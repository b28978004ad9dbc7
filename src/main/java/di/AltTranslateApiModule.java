/*
 * Dagger provider for AltTranslateApi that delegates to NetworkModule and throws
 * NullPointerException on a null result.
 */
package di;

import dagger.internal.Preconditions;
import translation.AltTranslateApi;
import retrofit2.Retrofit;

public final class AltTranslateApiModule {

    public static AltTranslateApi provideAltTranslateApi(Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createAltTranslateApi(builder));
    }
}
