/*
 * Dagger member injector for SettingsFragment, holding one Provider for each of its five injected
 * fields. create and the constructor just store the providers. injectMembers then asks each
 * provider for a value and hands it to a static setter, which writes the fragment's
 * package-visible field directly, so those fields must stay non-private and in this package.
 */
package com.peldatec.scanandtranslate.fragments;

import com.peldatec.scanandtranslate.adapters.OfflineTranslationsAdapter;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.signin.SignInHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<OfflineTranslationsAdapter> offlineTranslationsAdapterProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<SignInHandler> signInHandlerProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  /**
   * Stores the providers only; no value is drawn from them until injectMembers runs.
   */
  public SettingsFragment_MembersInjector(
      Provider<OfflineTranslationsAdapter> offlineTranslationsAdapterProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider, Provider<SignInHandler> signInHandlerProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    this.offlineTranslationsAdapterProvider = offlineTranslationsAdapterProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.signInHandlerProvider = signInHandlerProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<OfflineTranslationsAdapter> offlineTranslationsAdapterProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider, Provider<SignInHandler> signInHandlerProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    return new SettingsFragment_MembersInjector(offlineTranslationsAdapterProvider, billingRepositoryProvider, adsRepositoryProvider, signInHandlerProvider, customAlertUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Every provider is asked for a value on each call, in this order; whether the fragment gets a
    // shared or fresh instance depends on how each binding is scoped.
    injectOfflineTranslationsAdapter(instance, offlineTranslationsAdapterProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
    injectSignInHandler(instance, signInHandlerProvider.get());
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
  }

  public static void injectOfflineTranslationsAdapter(SettingsFragment instance,
      OfflineTranslationsAdapter offlineTranslationsAdapter) {
    // A plain field write with no checks; a null from the provider would be stored as is.
    instance.offlineTranslationsAdapter = offlineTranslationsAdapter;
  }

  public static void injectBillingRepository(SettingsFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectAdsRepository(SettingsFragment instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }

  public static void injectSignInHandler(SettingsFragment instance, SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }

  public static void injectCustomAlertUtils(SettingsFragment instance,
      CustomAlertUtils customAlertUtils) {
    // Last of the five setters; like the others it can be called alone to replace just this field.
    instance.customAlertUtils = customAlertUtils;
  }
}
