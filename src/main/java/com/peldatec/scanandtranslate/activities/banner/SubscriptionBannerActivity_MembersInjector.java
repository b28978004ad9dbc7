/*
 * Fills three SubscriptionBannerActivity fields, signInHandler, customAlertUtils and
 * adsRepository, from providers held since construction. injectMembers resolves each provider only
 * when it runs and passes the value to the matching static setter in that fixed order. Each setter
 * writes straight to a field, so those fields must stay non-private and the activity must stay in
 * this banner package. The setters also let a caller assign a ready instance without a provider.
 */
package com.peldatec.scanandtranslate.activities.banner;

import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.signin.SignInHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionBannerActivity_MembersInjector implements MembersInjector<SubscriptionBannerActivity> {
  private final Provider<SignInHandler> signInHandlerProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public SubscriptionBannerActivity_MembersInjector(
      Provider<SignInHandler> signInHandlerProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.signInHandlerProvider = signInHandlerProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  /**
   * Argument order matches the constructor: sign-in, alert utils, ads. Swapping two arguments
   * would not compile, because their provider types differ.
   */
  public static MembersInjector<SubscriptionBannerActivity> create(
      Provider<SignInHandler> signInHandlerProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new SubscriptionBannerActivity_MembersInjector(signInHandlerProvider, customAlertUtilsProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionBannerActivity instance) {
    injectSignInHandler(instance, signInHandlerProvider.get());
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
    // If this provider throws, the two earlier fields remain assigned.
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  public static void injectSignInHandler(SubscriptionBannerActivity instance,
      SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }

  public static void injectCustomAlertUtils(SubscriptionBannerActivity instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }

  public static void injectAdsRepository(SubscriptionBannerActivity instance,
      AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
