/*
 * Fills EditorActivity's customAlertUtils field from a Provider supplied at construction.
 * injectMembers resolves the provider at call time and hands the result to the static setter,
 * which can also be called directly with an instance already in hand.
 */
package com.peldatec.scanandtranslate.activities;

import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorActivity_MembersInjector implements MembersInjector<EditorActivity> {
  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  public EditorActivity_MembersInjector(Provider<CustomAlertUtils> customAlertUtilsProvider) {
    this.customAlertUtilsProvider = customAlertUtilsProvider;
  }

  public static MembersInjector<EditorActivity> create(
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    return new EditorActivity_MembersInjector(customAlertUtilsProvider);
  }

  @Override
  public void injectMembers(EditorActivity instance) {
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
  }

  public static void injectCustomAlertUtils(EditorActivity instance,
      CustomAlertUtils customAlertUtils) {
    // This is a direct field write, so customAlertUtils must not be private in EditorActivity.
    instance.customAlertUtils = customAlertUtils;
  }
}
