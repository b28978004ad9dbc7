/*
 * Builds BillingRepository objects for Dagger from seven providers: the Context, billing requests
 * handler, Google billing client, billing cache client, sign-in cache, NetworkConnexionManager and
 * EventUtils. create keeps the providers. get() resolves all seven at call time and passes them by
 * position to newInstance, which calls the repository constructor in the same order. Constructing
 * the factory does no other work, so none of these dependencies is resolved until get() is called.
 */
package com.peldatec.scanandtranslate.billing;

import android.content.Context;

import com.peldatec.scanandtranslate.billing.backend.BillingRequestsHandler;
import com.peldatec.scanandtranslate.billing.cache.BillingCacheClient;
import com.peldatec.scanandtranslate.billing.client.GoogleBillingClient;
import com.peldatec.scanandtranslate.network.NetworkConnexionManager;
import com.peldatec.scanandtranslate.signin.SignInCache;
import com.peldatec.scanandtranslate.utils.EventUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepository_Factory implements Factory<BillingRepository> {
  /**
   * These fields hold providers for the seven constructor arguments, kept in the same order that
   * get() and newInstance pass them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BillingRequestsHandler> billingRequestsHandlerProvider;

  private final Provider<GoogleBillingClient> googleBillingClientProvider;

  private final Provider<BillingCacheClient> billingCacheClientProvider;

  private final Provider<SignInCache> signInCacheProvider;

  private final Provider<NetworkConnexionManager> networkConnexionManagerProvider;

  private final Provider<EventUtils> eventUtilsProvider;

  public BillingRepository_Factory(Provider<Context> contextProvider,
      Provider<BillingRequestsHandler> billingRequestsHandlerProvider,
      Provider<GoogleBillingClient> googleBillingClientProvider,
      Provider<BillingCacheClient> billingCacheClientProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<NetworkConnexionManager> networkConnexionManagerProvider,
      Provider<EventUtils> eventUtilsProvider) {
    this.contextProvider = contextProvider;
    this.billingRequestsHandlerProvider = billingRequestsHandlerProvider;
    this.googleBillingClientProvider = googleBillingClientProvider;
    this.billingCacheClientProvider = billingCacheClientProvider;
    this.signInCacheProvider = signInCacheProvider;
    this.networkConnexionManagerProvider = networkConnexionManagerProvider;
    this.eventUtilsProvider = eventUtilsProvider;
  }

  @Override
  public BillingRepository get() {
    // Arguments are resolved from Context first to EventUtils last. A provider that throws ends
    // the call before the repository is built and before any later provider runs.
    return newInstance(contextProvider.get(), billingRequestsHandlerProvider.get(), googleBillingClientProvider.get(), billingCacheClientProvider.get(), signInCacheProvider.get(), networkConnexionManagerProvider.get(), eventUtilsProvider.get());
  }

  /**
   * Returns a new factory on every call and does not reuse earlier ones.
   */
  public static BillingRepository_Factory create(Provider<Context> contextProvider,
      Provider<BillingRequestsHandler> billingRequestsHandlerProvider,
      Provider<GoogleBillingClient> googleBillingClientProvider,
      Provider<BillingCacheClient> billingCacheClientProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<NetworkConnexionManager> networkConnexionManagerProvider,
      Provider<EventUtils> eventUtilsProvider) {
    return new BillingRepository_Factory(contextProvider, billingRequestsHandlerProvider, googleBillingClientProvider, billingCacheClientProvider, signInCacheProvider, networkConnexionManagerProvider, eventUtilsProvider);
  }

  /**
   * Every argument goes straight to the constructor. All seven types are distinct, so if the
   * constructor's parameter order no longer matches, the call fails to compile instead of silently
   * swapping dependencies.
   */
  public static BillingRepository newInstance(Context context,
      BillingRequestsHandler billingRequestsHandler, GoogleBillingClient googleBillingClient,
      BillingCacheClient billingCacheClient, SignInCache signInCache,
      NetworkConnexionManager networkConnexionManager, EventUtils eventUtils) {
    return new BillingRepository(context, billingRequestsHandler, googleBillingClient, billingCacheClient, signInCache, networkConnexionManager, eventUtils);
  }
}
