/*
 * Supplies AttemptsRequestsHandler objects to Dagger from providers of a response handler, an HMAC
 * encoder and the attempts API. create stores the three providers. get() resolves each provider at
 * call time and passes the results to newInstance, which runs the constructor in the order
 * response handler, encoder, API.
 */
package com.peldatec.scanandtranslate.attempts.backend;

import com.peldatec.scanandtranslate.attempts.backend.api.AttemptsApi;
import com.peldatec.scanandtranslate.billing.security.HmacEncoder;
import com.peldatec.scanandtranslate.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptsRequestsHandler_Factory implements Factory<AttemptsRequestsHandler> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<HmacEncoder> hmacEncoderProvider;

  private final Provider<AttemptsApi> attemptsApiProvider;

  public AttemptsRequestsHandler_Factory(Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider, Provider<AttemptsApi> attemptsApiProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.hmacEncoderProvider = hmacEncoderProvider;
    this.attemptsApiProvider = attemptsApiProvider;
  }

  @Override
  public AttemptsRequestsHandler get() {
    // Nothing is cached here: two get() calls build two handlers, each from whatever the providers
    // return at that moment.
    return newInstance(responseHandlerProvider.get(), hmacEncoderProvider.get(), attemptsApiProvider.get());
  }

  public static AttemptsRequestsHandler_Factory create(
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider, Provider<AttemptsApi> attemptsApiProvider) {
    return new AttemptsRequestsHandler_Factory(responseHandlerProvider, hmacEncoderProvider, attemptsApiProvider);
  }

  /**
   * Takes already built dependencies, so callers or tests can skip the providers entirely.
   */
  public static AttemptsRequestsHandler newInstance(ResponseHandler responseHandler,
      HmacEncoder hmacEncoder, AttemptsApi attemptsApi) {
    return new AttemptsRequestsHandler(responseHandler, hmacEncoder, attemptsApi);
  }
}
