/*
 * Dagger provider for the Retrofit builder that every API provider consumes, combining Gson with
 * the HTTP client builder.
 */
package di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class RetrofitModule {
    public static Retrofit.Builder provideRetrofitBuilder(Gson gson, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createRetrofitBuilder(gson, builder));
    }
}
