/*
 * Fills the five injected fields of a CropActivity: OCR helper, billing repository, alert helper,
 * language list and sign-in handler. The constructor or create stores one Provider per field.
 * injectMembers asks each provider for a value and passes it to the matching static inject method,
 * which writes the package-visible field directly. The static methods can also be called on their
 * own with values the caller already holds.
 */
package com.peldatec.scanandtranslate.activities;

import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.signin.SignInHandler;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.ocr.OcrCoroutinesToInterfaceCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link CropActivity}.
 */
public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  /**
   * One provider per injected field. Each is stored once and never replaced, and is asked for a
   * value on every injectMembers call.
   */
  private final Provider<OcrCoroutinesToInterfaceCallback> ocrCoroutinesToInterfaceCallbackProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  private final Provider<AllLanguagesList> allLanguagesListProvider;

  private final Provider<SignInHandler> signInHandlerProvider;

  public CropActivity_MembersInjector(
      Provider<OcrCoroutinesToInterfaceCallback> ocrCoroutinesToInterfaceCallbackProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<SignInHandler> signInHandlerProvider) {
    this.ocrCoroutinesToInterfaceCallbackProvider = ocrCoroutinesToInterfaceCallbackProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
    this.allLanguagesListProvider = allLanguagesListProvider;
    this.signInHandlerProvider = signInHandlerProvider;
  }

  public static MembersInjector<CropActivity> create(
      Provider<OcrCoroutinesToInterfaceCallback> ocrCoroutinesToInterfaceCallbackProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<SignInHandler> signInHandlerProvider) {
    // The arguments must stay in the same order as the constructor parameters, because all five
    // are Provider types and a swap would still compile as long as the generic types match.
    return new CropActivity_MembersInjector(ocrCoroutinesToInterfaceCallbackProvider, billingRepositoryProvider, customAlertUtilsProvider, allLanguagesListProvider, signInHandlerProvider);
  }

  /**
   * Fields are written in a fixed order, and no field reads another, so the order does not affect
   * the result.
   */
  @Override
  public void injectMembers(CropActivity instance) {
    // Each get() may return a new or a shared object depending on the provider's scope; this class
    // does not cache the values.
    injectOcrCoroutinesToInterfaceCallback(instance, ocrCoroutinesToInterfaceCallbackProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
    injectAllLanguagesList(instance, allLanguagesListProvider.get());
    injectSignInHandler(instance, signInHandlerProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so a provider that returns null leaves the
   * field null.
   */
  public static void injectOcrCoroutinesToInterfaceCallback(CropActivity instance,
      OcrCoroutinesToInterfaceCallback ocrCoroutinesToInterfaceCallback) {
    instance.ocrCoroutinesToInterfaceCallback = ocrCoroutinesToInterfaceCallback;
  }

  public static void injectBillingRepository(CropActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectCustomAlertUtils(CropActivity instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }

  public static void injectAllLanguagesList(CropActivity instance,
      AllLanguagesList allLanguagesList) {
    instance.allLanguagesList = allLanguagesList;
  }

  public static void injectSignInHandler(CropActivity instance, SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }
}
