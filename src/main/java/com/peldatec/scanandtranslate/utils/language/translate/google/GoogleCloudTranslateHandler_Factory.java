/*
 * Builds GoogleCloudTranslateHandler objects from three providers: the GoogleCloudTranslateApi, a
 * ResponseHandler and an Android Context. get() resolves them in that order on each call and
 * forwards them to newInstance, which calls the handler constructor. create only records the
 * providers for later use.
 */
package com.peldatec.scanandtranslate.utils.language.translate.google;

import android.content.Context;

import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleCloudTranslateHandler_Factory implements Factory<GoogleCloudTranslateHandler> {
  private final Provider<GoogleCloudTranslateApi> googleCloudTranslateApiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<Context> contextProvider;

  public GoogleCloudTranslateHandler_Factory(
      Provider<GoogleCloudTranslateApi> googleCloudTranslateApiProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.googleCloudTranslateApiProvider = googleCloudTranslateApiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleCloudTranslateHandler get() {
    // A new handler is built on every call. Which Context it receives depends entirely on how the
    // Context provider is bound.
    return newInstance(googleCloudTranslateApiProvider.get(), responseHandlerProvider.get(), contextProvider.get());
  }

  public static GoogleCloudTranslateHandler_Factory create(
      Provider<GoogleCloudTranslateApi> googleCloudTranslateApiProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    return new GoogleCloudTranslateHandler_Factory(googleCloudTranslateApiProvider, responseHandlerProvider, contextProvider);
  }

  /**
   * Parameter order (API, response handler, context) must match the GoogleCloudTranslateHandler
   * constructor, since the arguments are forwarded unchanged.
   */
  public static GoogleCloudTranslateHandler newInstance(
      GoogleCloudTranslateApi googleCloudTranslateApi, ResponseHandler responseHandler,
      Context context) {
    return new GoogleCloudTranslateHandler(googleCloudTranslateApi, responseHandler, context);
  }
}
