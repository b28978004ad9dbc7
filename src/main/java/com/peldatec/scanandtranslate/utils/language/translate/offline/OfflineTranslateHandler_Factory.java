/*
 * Builds OfflineTranslateHandler objects for dependency injection. Each get asks the stored
 * ResponseHandler provider for a value and passes it to newInstance, which calls the constructor.
 */
package com.peldatec.scanandtranslate.utils.language.translate.offline;

import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTranslateHandler_Factory implements Factory<OfflineTranslateHandler> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  public OfflineTranslateHandler_Factory(Provider<ResponseHandler> responseHandlerProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public OfflineTranslateHandler get() {
    // The provider is resolved again on each call, so whether handlers share one ResponseHandler
    // depends on how that binding is scoped.
    return newInstance(responseHandlerProvider.get());
  }

  public static OfflineTranslateHandler_Factory create(
      Provider<ResponseHandler> responseHandlerProvider) {
    return new OfflineTranslateHandler_Factory(responseHandlerProvider);
  }

  public static OfflineTranslateHandler newInstance(ResponseHandler responseHandler) {
    return new OfflineTranslateHandler(responseHandler);
  }
}
