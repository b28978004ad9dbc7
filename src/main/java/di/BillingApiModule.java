/*
 * Dagger provider for BillingApi; NetworkModule builds it, and a null result throws
 * NullPointerException.
 */
package di;

import app.billing.api.BillingApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class BillingApiModule {
    public static BillingApi provideBillingApi(Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createBillingApi(builder));
    }
}
