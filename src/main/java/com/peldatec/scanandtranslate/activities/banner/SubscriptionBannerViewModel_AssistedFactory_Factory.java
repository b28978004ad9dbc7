/*
 * Produces SubscriptionBannerViewModel_AssistedFactory objects for the dependency graph. get
 * builds a new assisted factory on every call and passes it the two providers themselves, not
 * their values. Because of that, neither repository is resolved until that factory's create runs.
 * create and newInstance are static routes to the same two constructors.
 */
package com.peldatec.scanandtranslate.activities.banner;

import com.peldatec.scanandtranslate.attempts.AttemptsRepository;
import com.peldatec.scanandtranslate.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionBannerViewModel_AssistedFactory_Factory implements Factory<SubscriptionBannerViewModel_AssistedFactory> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AttemptsRepository> attemptsRepositoryProvider;

  public SubscriptionBannerViewModel_AssistedFactory_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AttemptsRepository> attemptsRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.attemptsRepositoryProvider = attemptsRepositoryProvider;
  }

  @Override
  public SubscriptionBannerViewModel_AssistedFactory get() {
    // No provider is called here; resolution is deferred to
    // SubscriptionBannerViewModel_AssistedFactory.create.
    return newInstance(billingRepositoryProvider, attemptsRepositoryProvider);
  }

  public static SubscriptionBannerViewModel_AssistedFactory_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AttemptsRepository> attemptsRepositoryProvider) {
    return new SubscriptionBannerViewModel_AssistedFactory_Factory(billingRepositoryProvider, attemptsRepositoryProvider);
  }

  /**
   * Passes both providers through unchanged, billing then attempts, to the package-private
   * assisted factory constructor.
   */
  public static SubscriptionBannerViewModel_AssistedFactory newInstance(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AttemptsRepository> attemptsRepositoryProvider) {
    return new SubscriptionBannerViewModel_AssistedFactory(billingRepositoryProvider, attemptsRepositoryProvider);
  }
}
