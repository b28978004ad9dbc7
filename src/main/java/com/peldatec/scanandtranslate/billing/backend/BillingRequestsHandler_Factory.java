/*
 * Supplies BillingRequestsHandler objects from providers of a response handler, an HMAC encoder
 * and the billing API. It matches the attempts handler factory except that BillingApi is the third
 * dependency. get() resolves the three providers on each call and forwards them through
 * newInstance to the constructor, so each call yields a new handler.
 */
package com.peldatec.scanandtranslate.billing.backend;

import com.peldatec.scanandtranslate.billing.backend.api.BillingApi;
import com.peldatec.scanandtranslate.billing.security.HmacEncoder;
import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRequestsHandler_Factory implements Factory<BillingRequestsHandler> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<HmacEncoder> hmacEncoderProvider;

  private final Provider<BillingApi> billingApiProvider;

  public BillingRequestsHandler_Factory(Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider, Provider<BillingApi> billingApiProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.hmacEncoderProvider = hmacEncoderProvider;
    this.billingApiProvider = billingApiProvider;
  }

  @Override
  public BillingRequestsHandler get() {
    // Java evaluates arguments left to right, so if the HMAC encoder provider throws, the billing
    // API provider is never asked.
    return newInstance(responseHandlerProvider.get(), hmacEncoderProvider.get(), billingApiProvider.get());
  }

  public static BillingRequestsHandler_Factory create(
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider, Provider<BillingApi> billingApiProvider) {
    return new BillingRequestsHandler_Factory(responseHandlerProvider, hmacEncoderProvider, billingApiProvider);
  }

  public static BillingRequestsHandler newInstance(ResponseHandler responseHandler,
      HmacEncoder hmacEncoder, BillingApi billingApi) {
    return new BillingRequestsHandler(responseHandler, hmacEncoder, billingApi);
  }
}
