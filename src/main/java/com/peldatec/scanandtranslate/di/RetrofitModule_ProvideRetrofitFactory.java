/*
 * Combines a Gson instance and an OkHttpClient.Builder into the Retrofit.Builder that API
 * factories such as RetrofitModule_ProvideAttemptsApiFactory consume. get() resolves Gson first,
 * then the client builder, and forwards both through provideRetrofit to RetrofitModule's INSTANCE.
 */
package com.peldatec.scanandtranslate.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient.Builder> httpClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient.Builder> httpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofit(gsonProvider.get(), httpClientProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient.Builder> httpClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(gsonProvider, httpClientProvider);
  }

  /**
   * Takes the client as a builder, not a built client. A null Retrofit.Builder from the module
   * becomes a NullPointerException with the message below.
   */
  public static Retrofit.Builder provideRetrofit(Gson gson, OkHttpClient.Builder httpClient) {
    return Preconditions.checkNotNull(RetrofitModule.INSTANCE.provideRetrofit(gson, httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
