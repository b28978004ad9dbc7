/*
 * Fills TranslateActivity's customAlertUtils and adsRepository fields from two providers. The
 * providers are stored at construction but are asked only when injectMembers runs. The static
 * inject methods can each set one field from a value already in hand.
 */
package com.peldatec.scanandtranslate.activities.translate;

import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TranslateActivity_MembersInjector implements MembersInjector<TranslateActivity> {
  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public TranslateActivity_MembersInjector(Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.customAlertUtilsProvider = customAlertUtilsProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<TranslateActivity> create(
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new TranslateActivity_MembersInjector(customAlertUtilsProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(TranslateActivity instance) {
    // Sets customAlertUtils before adsRepository, even though injectAdsRepository is declared
    // first. If the alert utils provider throws, adsRepository is left unset.
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  // Both static setters write their fields directly, so these TranslateActivity fields must stay
  // non-private and within reach of this package.
  public static void injectAdsRepository(TranslateActivity instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }

  public static void injectCustomAlertUtils(TranslateActivity instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }
}
