/*
 * Supplies a BillingApi by pulling a Retrofit.Builder from its provider on each get() and passing
 * it through provideBillingApi to RetrofitModule's INSTANCE. It depends on the same unqualified
 * Retrofit.Builder key that RetrofitModule_ProvideRetrofitFactory supplies.
 */
package com.peldatec.scanandtranslate.di;

import com.peldatec.scanandtranslate.billing.backend.api.BillingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideBillingApiFactory implements Factory<BillingApi> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public RetrofitModule_ProvideBillingApiFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingApi get() {
    return provideBillingApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideBillingApiFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new RetrofitModule_ProvideBillingApiFactory(retrofitProvider);
  }

  public static BillingApi provideBillingApi(Retrofit.Builder retrofit) {
    // Rejects a null BillingApi with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(RetrofitModule.INSTANCE.provideBillingApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
