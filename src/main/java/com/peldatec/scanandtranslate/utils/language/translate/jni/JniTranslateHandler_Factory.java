/*
 * Builds JniTranslateHandler objects from three providers: a JniTranslateApi, a ResponseHandler
 * and an Android Context. get() resolves them in that order on every call and hands them to
 * newInstance, which invokes the handler constructor. create only records the providers.
 */
package com.peldatec.scanandtranslate.utils.language.translate.jni;

import android.content.Context;

import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JniTranslateHandler_Factory implements Factory<JniTranslateHandler> {
  private final Provider<JniTranslateApi> jniTranslateApiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<Context> contextProvider;

  public JniTranslateHandler_Factory(Provider<JniTranslateApi> jniTranslateApiProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.jniTranslateApiProvider = jniTranslateApiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JniTranslateHandler get() {
    // Each call yields a new JniTranslateHandler. Whether the API and Context objects are shared
    // across calls is decided by their providers' bindings.
    return newInstance(jniTranslateApiProvider.get(), responseHandlerProvider.get(), contextProvider.get());
  }

  public static JniTranslateHandler_Factory create(
      Provider<JniTranslateApi> jniTranslateApiProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new JniTranslateHandler_Factory(jniTranslateApiProvider, responseHandlerProvider, contextProvider);
  }

  /**
   * Arguments are forwarded unchanged, so their order must match the JniTranslateHandler
   * constructor.
   */
  public static JniTranslateHandler newInstance(JniTranslateApi jniTranslateApi,
      ResponseHandler responseHandler, Context context) {
    return new JniTranslateHandler(jniTranslateApi, responseHandler, context);
  }
}
