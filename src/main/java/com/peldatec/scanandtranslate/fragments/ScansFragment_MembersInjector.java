/*
 * Dagger member injector for ScansFragment: it holds one Provider for each injected field and, in
 * injectMembers, draws a value from every provider and writes it straight into the fragment's
 * package-visible field. The static inject methods do the single-field writes and can also be
 * called on their own.
 */
package com.peldatec.scanandtranslate.fragments;

import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScansFragment_MembersInjector implements MembersInjector<ScansFragment> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  public ScansFragment_MembersInjector(Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
  }

  public static MembersInjector<ScansFragment> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    return new ScansFragment_MembersInjector(billingRepositoryProvider, adsRepositoryProvider, customAlertUtilsProvider);
  }

  @Override
  public void injectMembers(ScansFragment instance) {
    // Each provider is queried on every injection, so scoping decides whether instances are
    // shared; the fields are filled in this fixed order.
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
  }

  public static void injectBillingRepository(ScansFragment instance,
      BillingRepository billingRepository) {
    // Writes the field directly, which works only because the fragment's field is not private and
    // this class is in the same package.
    instance.billingRepository = billingRepository;
  }

  public static void injectAdsRepository(ScansFragment instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }

  public static void injectCustomAlertUtils(ScansFragment instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }
}
