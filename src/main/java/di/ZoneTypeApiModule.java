/*
 * Dagger provider for UserAdsZoneTypeApi, created by NetworkModule from the shared Retrofit
 * builder; a null result throws.
 */
package di;

import adszonetype.UserAdsZoneTypeApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ZoneTypeApiModule {

    public static UserAdsZoneTypeApi provideZoneTypeApi(Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createZoneTypeApi(builder));
    }
}
