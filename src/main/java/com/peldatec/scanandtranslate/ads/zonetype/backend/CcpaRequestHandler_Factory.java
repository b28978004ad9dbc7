/*
 * Dagger factory for CcpaRequestHandler. get() takes one value from the API provider and one from
 * the response-handler provider, then passes them to the constructor. newInstance does the same
 * with values the caller supplies. The factory holds no instance, so each get() call builds a new
 * handler.
 */
package com.peldatec.scanandtranslate.ads.zonetype.backend;

import com.peldatec.scanandtranslate.ads.zonetype.backend.api.UserAdsZoneTypeApi;
import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CcpaRequestHandler_Factory implements Factory<CcpaRequestHandler> {
  private final Provider<UserAdsZoneTypeApi> userAdsZoneTypeApiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public CcpaRequestHandler_Factory(
      Provider<UserAdsZoneTypeApi> userAdsZoneTypeApiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.userAdsZoneTypeApiProvider = userAdsZoneTypeApiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  public static CcpaRequestHandler_Factory create(
      Provider<UserAdsZoneTypeApi> userAdsZoneTypeApiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new CcpaRequestHandler_Factory(userAdsZoneTypeApiProvider, responseHandlerProvider);
  }

  public static CcpaRequestHandler newInstance(UserAdsZoneTypeApi userAdsZoneTypeApi,
      ResponseHandler responseHandler) {
    return new CcpaRequestHandler(userAdsZoneTypeApi, responseHandler);
  }

  @Override
  public CcpaRequestHandler get() {
    return newInstance(userAdsZoneTypeApiProvider.get(), responseHandlerProvider.get());
  }
}
