/*
 * Creates OnlineFirebaseOcrHandler objects, each wrapping the ResponseHandler that the single
 * stored provider yields when get() runs.
 */
package com.peldatec.scanandtranslate.utils.language.ocr.firebase;

import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineFirebaseOcrHandler_Factory implements Factory<OnlineFirebaseOcrHandler> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  public OnlineFirebaseOcrHandler_Factory(Provider<ResponseHandler> responseHandlerProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public OnlineFirebaseOcrHandler get() {
    // Each call builds a new OnlineFirebaseOcrHandler, so any reuse must come from a scope on this
    // binding.
    return newInstance(responseHandlerProvider.get());
  }

  public static OnlineFirebaseOcrHandler_Factory create(
      Provider<ResponseHandler> responseHandlerProvider) {
    return new OnlineFirebaseOcrHandler_Factory(responseHandlerProvider);
  }

  /**
   * Skips the provider and builds from a ResponseHandler the caller already holds. get() routes
   * through here.
   */
  public static OnlineFirebaseOcrHandler newInstance(ResponseHandler responseHandler) {
    return new OnlineFirebaseOcrHandler(responseHandler);
  }
}
