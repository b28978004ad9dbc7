/*
 * Yields the UserAdsZoneTypeApi by taking a Retrofit.Builder from its provider on each get() and
 * handing it to provideUserAdsZoneType, which asks RetrofitModule's INSTANCE for the API. The
 * provider is held, not resolved, until get() runs.
 */
package com.peldatec.scanandtranslate.di;

import com.peldatec.scanandtranslate.ads.zonetype.backend.api.UserAdsZoneTypeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideUserAdsZoneTypeFactory implements Factory<UserAdsZoneTypeApi> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public RetrofitModule_ProvideUserAdsZoneTypeFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserAdsZoneTypeApi get() {
    return provideUserAdsZoneType(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideUserAdsZoneTypeFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new RetrofitModule_ProvideUserAdsZoneTypeFactory(retrofitProvider);
  }

  /**
   * The static form lets a caller pass an existing builder. A null API from the module raises a
   * NullPointerException with the message below.
   */
  public static UserAdsZoneTypeApi provideUserAdsZoneType(Retrofit.Builder retrofit) {
    return Preconditions.checkNotNull(RetrofitModule.INSTANCE.provideUserAdsZoneType(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
