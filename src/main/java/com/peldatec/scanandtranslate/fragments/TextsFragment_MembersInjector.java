/*
 * Dagger members injector that fills TextsFragment's three @Inject fields from providers. create
 * builds an instance from the providers. injectMembers takes a value from each provider and hands
 * it to the matching static setter, in the order billing repository, alert utilities, ads
 * repository. The setters write the fields directly, which is why those fields in TextsFragment
 * are package-visible rather than private.
 */
package com.peldatec.scanandtranslate.fragments;

import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextsFragment_MembersInjector implements MembersInjector<TextsFragment> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public TextsFragment_MembersInjector(Provider<BillingRepository> billingRepositoryProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<TextsFragment> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new TextsFragment_MembersInjector(billingRepositoryProvider, customAlertUtilsProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(TextsFragment instance) {
    // Each injection calls get on every provider, so whether instances are shared depends on how
    // each binding is scoped.
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  // InjectedFieldSignature records the fully qualified field each setter writes, so the annotation
  // and the setter must change together if the field is renamed.
  @InjectedFieldSignature("com.peldatec.scanandtranslate.fragments.TextsFragment.billingRepository")
  public static void injectBillingRepository(TextsFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  @InjectedFieldSignature("com.peldatec.scanandtranslate.fragments.TextsFragment.customAlertUtils")
  public static void injectCustomAlertUtils(TextsFragment instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }

  @InjectedFieldSignature("com.peldatec.scanandtranslate.fragments.TextsFragment.adsRepository")
  public static void injectAdsRepository(TextsFragment instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
