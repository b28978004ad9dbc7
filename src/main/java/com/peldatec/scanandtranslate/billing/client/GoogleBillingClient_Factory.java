/*
 * Builds GoogleBillingClient objects from providers of a Context, a billing cache client, a
 * sign-in cache, a response handler and an HMAC encoder. create keeps the five providers. get()
 * resolves each one at call time and hands the values to newInstance, which calls the client
 * constructor in that same order. BillingRepository_Factory also takes a billing cache client and
 * a sign-in cache, so whether the client and the repository see the same instances depends on how
 * those providers are scoped, not on this factory.
 */
package com.peldatec.scanandtranslate.billing.client;

import android.content.Context;

import com.peldatec.scanandtranslate.billing.cache.BillingCacheClient;
import com.peldatec.scanandtranslate.billing.security.HmacEncoder;
import com.peldatec.scanandtranslate.network.ResponseHandler;
import com.peldatec.scanandtranslate.signin.SignInCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleBillingClient_Factory implements Factory<GoogleBillingClient> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingCacheClient> cacheClientProvider;

  private final Provider<SignInCache> signInCacheProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<HmacEncoder> hmacEncoderProvider;

  public GoogleBillingClient_Factory(Provider<Context> contextProvider,
      Provider<BillingCacheClient> cacheClientProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider) {
    this.contextProvider = contextProvider;
    this.cacheClientProvider = cacheClientProvider;
    this.signInCacheProvider = signInCacheProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.hmacEncoderProvider = hmacEncoderProvider;
  }

  @Override
  public GoogleBillingClient get() {
    // All five providers are resolved before construction begins, so a failing provider leaves no
    // partly built client.
    return newInstance(contextProvider.get(), cacheClientProvider.get(), signInCacheProvider.get(), responseHandlerProvider.get(), hmacEncoderProvider.get());
  }

  public static GoogleBillingClient_Factory create(Provider<Context> contextProvider,
      Provider<BillingCacheClient> cacheClientProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider) {
    return new GoogleBillingClient_Factory(contextProvider, cacheClientProvider, signInCacheProvider, responseHandlerProvider, hmacEncoderProvider);
  }

  public static GoogleBillingClient newInstance(Context context, BillingCacheClient cacheClient,
      SignInCache signInCache, ResponseHandler responseHandler, HmacEncoder hmacEncoder) {
    return new GoogleBillingClient(context, cacheClient, signInCache, responseHandler, hmacEncoder);
  }
}
