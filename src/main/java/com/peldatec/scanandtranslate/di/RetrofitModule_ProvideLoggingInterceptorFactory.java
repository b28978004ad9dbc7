/*
 * Provides the HttpLoggingInterceptor that feeds the client builder, and takes no inputs of its
 * own.
 */
package com.peldatec.scanandtranslate.di;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  /**
   * Returns one shared factory, since the factory holds no state. The holder class defers creating
   * it until create() is first called, and class initialization makes that creation happen only
   * once.
   */
  public static RetrofitModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return RetrofitModule.INSTANCE.provideLoggingInterceptor();
  }

  private static final class InstanceHolder {
    private static final RetrofitModule_ProvideLoggingInterceptorFactory INSTANCE = new RetrofitModule_ProvideLoggingInterceptorFactory();
  }
}
