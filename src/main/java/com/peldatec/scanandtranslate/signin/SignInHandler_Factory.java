/*
 * Dagger factory for SignInHandler, which needs a Context, a SignInCache and a BillingRepository.
 * The three providers are stored at construction and queried on every get. Their results are
 * passed to newInstance in constructor order. create is the static way to build the factory from
 * providers. newInstance skips providers entirely when the caller already has the three objects.
 */
package com.peldatec.scanandtranslate.signin;

import android.content.Context;

import com.peldatec.scanandtranslate.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInHandler_Factory implements Factory<SignInHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<SignInCache> signInCacheProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public SignInHandler_Factory(Provider<Context> contextProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.signInCacheProvider = signInCacheProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public SignInHandler get() {
    // All three providers are resolved afresh on each call; any reuse of instances depends on how
    // those providers are scoped.
    return newInstance(contextProvider.get(), signInCacheProvider.get(), billingRepositoryProvider.get());
  }

  public static SignInHandler_Factory create(Provider<Context> contextProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new SignInHandler_Factory(contextProvider, signInCacheProvider, billingRepositoryProvider);
  }

  public static SignInHandler newInstance(Context context, SignInCache signInCache,
      BillingRepository billingRepository) {
    return new SignInHandler(context, signInCache, billingRepository);
  }
}
