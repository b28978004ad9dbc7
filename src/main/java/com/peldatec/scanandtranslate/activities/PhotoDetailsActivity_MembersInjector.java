/*
 * Sets PhotoDetailsActivity's billingRepository and adsRepository from two providers kept since
 * construction. injectMembers fetches a value from each provider only when it runs, billing before
 * ads, and delegates to the static setters. Those setters write the fields directly, so the fields
 * must be non-private and in this package.
 */
package com.peldatec.scanandtranslate.activities;

import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.billing.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDetailsActivity_MembersInjector implements MembersInjector<PhotoDetailsActivity> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public PhotoDetailsActivity_MembersInjector(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  /**
   * Takes the same two providers in the same order as the constructor, billing then ads.
   */
  public static MembersInjector<PhotoDetailsActivity> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new PhotoDetailsActivity_MembersInjector(billingRepositoryProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(PhotoDetailsActivity instance) {
    injectBillingRepository(instance, billingRepositoryProvider.get());
    // Reached only if the billing provider returned without throwing.
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  public static void injectBillingRepository(PhotoDetailsActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectAdsRepository(PhotoDetailsActivity instance,
      AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
