/*
 * Turns a Retrofit.Builder into an AttemptsApi: get() takes a builder from the provider and passes
 * it through provideAttemptsApi to RetrofitModule's INSTANCE. The factory receives the builder
 * rather than a built Retrofit, so completing it is left to the module method.
 */
package com.peldatec.scanandtranslate.di;

import com.peldatec.scanandtranslate.attempts.backend.api.AttemptsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideAttemptsApiFactory implements Factory<AttemptsApi> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public RetrofitModule_ProvideAttemptsApiFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AttemptsApi get() {
    return provideAttemptsApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideAttemptsApiFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new RetrofitModule_ProvideAttemptsApiFactory(retrofitProvider);
  }

  public static AttemptsApi provideAttemptsApi(Retrofit.Builder retrofit) {
    // A null AttemptsApi from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(RetrofitModule.INSTANCE.provideAttemptsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
