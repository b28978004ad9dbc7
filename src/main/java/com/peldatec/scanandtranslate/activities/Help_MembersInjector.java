/*
 * Sets Help's billingRepository and adsRepository fields from two providers held since
 * construction. injectMembers calls get on each provider at the moment of injection and passes the
 * results to the static setters, billing first, then ads. The setters can also be used alone to
 * assign an instance without a provider.
 */
package com.peldatec.scanandtranslate.activities;

import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.billing.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Help_MembersInjector implements MembersInjector<Help> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public Help_MembersInjector(Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<Help> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new Help_MembersInjector(billingRepositoryProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(Help instance) {
    injectBillingRepository(instance, billingRepositoryProvider.get());
    // If this provider throws, billingRepository is already assigned but adsRepository stays
    // unset.
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  public static void injectBillingRepository(Help instance, BillingRepository billingRepository) {
    // This is a plain field write, so the Help field must be reachable from this package.
    instance.billingRepository = billingRepository;
  }

  public static void injectAdsRepository(Help instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
