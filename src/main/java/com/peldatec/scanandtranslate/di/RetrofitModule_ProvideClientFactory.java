/*
 * Builds the OkHttpClient.Builder from an HttpLoggingInterceptor. It sits between
 * RetrofitModule_ProvideLoggingInterceptorFactory, which yields the interceptor, and
 * RetrofitModule_ProvideRetrofitFactory, which consumes the client builder. get() resolves the
 * interceptor and delegates to RetrofitModule's INSTANCE.
 */
package com.peldatec.scanandtranslate.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideClientFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public RetrofitModule_ProvideClientFactory(
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideClient(interceptorProvider.get());
  }

  public static RetrofitModule_ProvideClientFactory create(
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new RetrofitModule_ProvideClientFactory(interceptorProvider);
  }

  /**
   * Returns a builder rather than a finished OkHttpClient. A null builder triggers a
   * NullPointerException.
   */
  public static OkHttpClient.Builder provideClient(HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(RetrofitModule.INSTANCE.provideClient(interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
