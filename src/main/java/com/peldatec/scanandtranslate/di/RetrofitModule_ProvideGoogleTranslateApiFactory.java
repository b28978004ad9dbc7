/*
 * Supplies the GoogleCloudTranslateApi: each get() takes a Retrofit.Builder from the provider and
 * passes it to provideGoogleTranslateApi, which asks RetrofitModule's INSTANCE for the API object.
 * No instance is stored, so every get() call reaches the module method.
 */
package com.peldatec.scanandtranslate.di;

import com.peldatec.scanandtranslate.utils.language.translate.google.GoogleCloudTranslateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideGoogleTranslateApiFactory implements Factory<GoogleCloudTranslateApi> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public RetrofitModule_ProvideGoogleTranslateApiFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleCloudTranslateApi get() {
    return provideGoogleTranslateApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideGoogleTranslateApiFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new RetrofitModule_ProvideGoogleTranslateApiFactory(retrofitProvider);
  }

  /**
   * Can also be used directly with a builder in hand. A null from the module becomes a
   * NullPointerException with the message below.
   */
  public static GoogleCloudTranslateApi provideGoogleTranslateApi(Retrofit.Builder retrofit) {
    return Preconditions.checkNotNull(RetrofitModule.INSTANCE.provideGoogleTranslateApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
