/*
 * Dagger provider that builds BillingBackendService from the shared Retrofit builder through
 * NetworkModule and rejects a null result.
 */
package di;

import app.billing.backend.BillingBackendService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AttemptsApiModule {
    public static BillingBackendService provideAttemptsApi(Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createAttemptsApi(builder));
    }
}
