/*
 * Fills the four injected fields of a TranslateActivity: translation helper, alert helper,
 * language list and billing repository. The constructor or create keeps one Provider per field.
 * injectMembers calls get() on each provider and hands the value to the matching static inject
 * method, which assigns the package-visible field. The static methods can also be called directly
 * with objects the caller already has.
 */
package com.peldatec.scanandtranslate.activities;

import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.translate.TranslateCoroutinesToInterfaceCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link TranslateActivity}.
 */
public final class TranslateActivity_MembersInjector implements MembersInjector<TranslateActivity> {
  /**
   * Providers are kept for the injector's whole life, and each is asked for a value on every
   * injectMembers call.
   */
  private final Provider<TranslateCoroutinesToInterfaceCallback> translateCoroutinesToInterfaceCallbackProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  private final Provider<AllLanguagesList> allLanguagesListProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public TranslateActivity_MembersInjector(
      Provider<TranslateCoroutinesToInterfaceCallback> translateCoroutinesToInterfaceCallbackProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.translateCoroutinesToInterfaceCallbackProvider = translateCoroutinesToInterfaceCallbackProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
    this.allLanguagesListProvider = allLanguagesListProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  public static MembersInjector<TranslateActivity> create(
      Provider<TranslateCoroutinesToInterfaceCallback> translateCoroutinesToInterfaceCallbackProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    // Arguments are passed in constructor parameter order, which differs from the field types'
    // order in CropActivity's injector.
    return new TranslateActivity_MembersInjector(translateCoroutinesToInterfaceCallbackProvider, customAlertUtilsProvider, allLanguagesListProvider, billingRepositoryProvider);
  }

  /**
   * Each get() call is made at injection time, so the objects come from the provider's scope and
   * are not cached here.
   */
  @Override
  public void injectMembers(TranslateActivity instance) {
    injectTranslateCoroutinesToInterfaceCallback(instance, translateCoroutinesToInterfaceCallbackProvider.get());
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
    injectAllLanguagesList(instance, allLanguagesListProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
  }

  /**
   * Assigns the field without checks, so a null value from the provider is stored as null.
   */
  public static void injectTranslateCoroutinesToInterfaceCallback(TranslateActivity instance,
      TranslateCoroutinesToInterfaceCallback translateCoroutinesToInterfaceCallback) {
    instance.translateCoroutinesToInterfaceCallback = translateCoroutinesToInterfaceCallback;
  }

  public static void injectCustomAlertUtils(TranslateActivity instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }

  public static void injectAllLanguagesList(TranslateActivity instance,
      AllLanguagesList allLanguagesList) {
    instance.allLanguagesList = allLanguagesList;
  }

  public static void injectBillingRepository(TranslateActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
