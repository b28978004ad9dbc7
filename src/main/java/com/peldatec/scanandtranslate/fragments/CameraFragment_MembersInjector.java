/*
 * Fills CameraFragment's two injected fields from providers. injectMembers takes a fresh value
 * from each provider, billing first and then ads, and assigns it.
 */
package com.peldatec.scanandtranslate.fragments;

import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.billing.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public CameraFragment_MembersInjector(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<CameraFragment> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new CameraFragment_MembersInjector(billingRepositoryProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  /**
   * The static setters write the package-visible fields directly, which works only because this
   * class shares CameraFragment's package. Each setter can also be called on its own.
   */
  public static void injectBillingRepository(CameraFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectAdsRepository(CameraFragment instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
