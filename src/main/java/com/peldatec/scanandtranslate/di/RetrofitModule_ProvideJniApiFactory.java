/*
 * Produces the JniTranslateApi from a Retrofit.Builder: get() resolves the builder provider and
 * hands the builder through provideJniApi to RetrofitModule's INSTANCE. create() only wraps the
 * constructor, storing the provider without resolving it.
 */
package com.peldatec.scanandtranslate.di;

import com.peldatec.scanandtranslate.utils.language.translate.jni.JniTranslateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideJniApiFactory implements Factory<JniTranslateApi> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public RetrofitModule_ProvideJniApiFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JniTranslateApi get() {
    return provideJniApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideJniApiFactory create(Provider<Retrofit.Builder> retrofitProvider) {
    return new RetrofitModule_ProvideJniApiFactory(retrofitProvider);
  }

  public static JniTranslateApi provideJniApi(Retrofit.Builder retrofit) {
    // If the module returns null, a NullPointerException with the message below is thrown instead
    // of returning it.
    return Preconditions.checkNotNull(RetrofitModule.INSTANCE.provideJniApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
