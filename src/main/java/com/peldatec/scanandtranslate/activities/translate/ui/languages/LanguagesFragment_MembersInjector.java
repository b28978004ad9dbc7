/*
 * Fills the customAlertUtils field of an already constructed LanguagesFragment. create wraps a
 * Provider, and injectMembers asks that Provider for a value and passes it to the static setter,
 * which writes the field directly.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.languages;

import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesFragment_MembersInjector implements MembersInjector<LanguagesFragment> {
  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  public LanguagesFragment_MembersInjector(
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    this.customAlertUtilsProvider = customAlertUtilsProvider;
  }

  public static MembersInjector<LanguagesFragment> create(
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    return new LanguagesFragment_MembersInjector(customAlertUtilsProvider);
  }

  @Override
  public void injectMembers(LanguagesFragment instance) {
    // Provider.get is called on every injection, so whether fragments share one CustomAlertUtils
    // depends on the Provider's scope.
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
  }

  public static void injectCustomAlertUtils(LanguagesFragment instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }
}
