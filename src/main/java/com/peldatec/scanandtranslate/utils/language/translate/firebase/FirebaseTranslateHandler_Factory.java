/*
 * Creates FirebaseTranslateHandler objects, each wrapping the ResponseHandler that the single
 * stored provider yields when get() runs.
 */
package com.peldatec.scanandtranslate.utils.language.translate.firebase;

import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTranslateHandler_Factory implements Factory<FirebaseTranslateHandler> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  public FirebaseTranslateHandler_Factory(Provider<ResponseHandler> responseHandlerProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public FirebaseTranslateHandler get() {
    // Each call builds a new FirebaseTranslateHandler, so any reuse must come from a scope on this
    // binding.
    return newInstance(responseHandlerProvider.get());
  }

  public static FirebaseTranslateHandler_Factory create(
      Provider<ResponseHandler> responseHandlerProvider) {
    return new FirebaseTranslateHandler_Factory(responseHandlerProvider);
  }

  /**
   * Skips the provider and builds from a ResponseHandler the caller already holds. get() routes
   * through here.
   */
  public static FirebaseTranslateHandler newInstance(ResponseHandler responseHandler) {
    return new FirebaseTranslateHandler(responseHandler);
  }
}
