/*
 * Dagger provider for the unbuilt OkHttp client builder; a null logging interceptor is simply
 * skipped.
 */
package di;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

public final class HttpClientModule {
    public static OkHttpClient.Builder provideHttpClient(HttpLoggingInterceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createHttpClientBuilder(interceptor));
    }
}
