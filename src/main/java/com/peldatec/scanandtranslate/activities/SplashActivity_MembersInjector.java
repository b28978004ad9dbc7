package com.peldatec.scanandtranslate.activities;

import com.peldatec.scanandtranslate.billing.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only SplashActivity.billingRepository, which must stay non-private and in this package.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new SplashActivity_MembersInjector(billingRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried on every call, so repeat injection may yield a different instance
    // unless it is scoped.
    injectBillingRepository(instance, billingRepositoryProvider.get());
  }

  public static void injectBillingRepository(SplashActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
