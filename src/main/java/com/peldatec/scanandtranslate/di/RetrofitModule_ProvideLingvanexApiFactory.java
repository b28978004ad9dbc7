/*
 * Supplies a LingvanexApi. The Retrofit.Builder provider is resolved inside get(), never at
 * construction, and the builder goes through provideLingvanexApi to RetrofitModule's INSTANCE.
 */
package com.peldatec.scanandtranslate.di;

import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideLingvanexApiFactory implements Factory<LingvanexApi> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public RetrofitModule_ProvideLingvanexApiFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LingvanexApi get() {
    // Nothing is cached, so each call resolves the builder again and asks the module for the API
    // anew.
    return provideLingvanexApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideLingvanexApiFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new RetrofitModule_ProvideLingvanexApiFactory(retrofitProvider);
  }

  public static LingvanexApi provideLingvanexApi(Retrofit.Builder retrofit) {
    // A null API from the module ends in a NullPointerException here.
    return Preconditions.checkNotNull(RetrofitModule.INSTANCE.provideLingvanexApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
