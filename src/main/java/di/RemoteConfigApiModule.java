/*
 * Dagger provider for AppInfoService, created by NetworkModule from the shared Retrofit builder; a
 * null result throws.
 */
package di;

import app.remoteconfig2.AppInfoService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RemoteConfigApiModule {

    public static AppInfoService provideRemoteConfigApi(Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createRemoteConfigApi(builder));
    }
}
