/*
 * Creates OfflineFirebaseOcrHandler objects, each wrapping the ResponseHandler that the single
 * stored provider yields when get() runs.
 */
package com.peldatec.scanandtranslate.utils.language.ocr.firebase;

import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineFirebaseOcrHandler_Factory implements Factory<OfflineFirebaseOcrHandler> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  public OfflineFirebaseOcrHandler_Factory(Provider<ResponseHandler> responseHandlerProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public OfflineFirebaseOcrHandler get() {
    // Each call builds a new OfflineFirebaseOcrHandler, so any reuse must come from a scope on
    // this binding.
    return newInstance(responseHandlerProvider.get());
  }

  public static OfflineFirebaseOcrHandler_Factory create(
      Provider<ResponseHandler> responseHandlerProvider) {
    return new OfflineFirebaseOcrHandler_Factory(responseHandlerProvider);
  }

  /**
   * Skips the provider and builds from a ResponseHandler the caller already holds. get() routes
   * through here.
   */
  public static OfflineFirebaseOcrHandler newInstance(ResponseHandler responseHandler) {
    return new OfflineFirebaseOcrHandler(responseHandler);
  }
}
