/*
 * Fills three fields of an already constructed TranslateFragment: customAlertUtils,
 * translateFullscreenDialog and eventUtils. create stores one Provider per dependency;
 * injectMembers pulls a value from each and passes it to the matching static setter, which writes
 * the field directly. The static setters can also be called alone to set one field without
 * touching the others.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate;

import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.alertutils.TranslateFullscreenDialog;
import com.peldatec.scanandtranslate.utils.EventUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslateFragment_MembersInjector implements MembersInjector<TranslateFragment> {
  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  private final Provider<TranslateFullscreenDialog> translateFullscreenDialogProvider;

  private final Provider<EventUtils> eventUtilsProvider;

  public TranslateFragment_MembersInjector(Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<TranslateFullscreenDialog> translateFullscreenDialogProvider,
      Provider<EventUtils> eventUtilsProvider) {
    this.customAlertUtilsProvider = customAlertUtilsProvider;
    this.translateFullscreenDialogProvider = translateFullscreenDialogProvider;
    this.eventUtilsProvider = eventUtilsProvider;
  }

  public static MembersInjector<TranslateFragment> create(
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<TranslateFullscreenDialog> translateFullscreenDialogProvider,
      Provider<EventUtils> eventUtilsProvider) {
    return new TranslateFragment_MembersInjector(customAlertUtilsProvider, translateFullscreenDialogProvider, eventUtilsProvider);
  }

  @Override
  public void injectMembers(TranslateFragment instance) {
    // The three assignments run in this fixed order, with one Provider.get per field per
    // injection; if a Provider throws, the fields set before it keep their new values and the
    // later ones are left unset.
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
    injectTranslateFullscreenDialog(instance, translateFullscreenDialogProvider.get());
    injectEventUtils(instance, eventUtilsProvider.get());
  }

  public static void injectCustomAlertUtils(TranslateFragment instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }

  public static void injectTranslateFullscreenDialog(TranslateFragment instance,
      TranslateFullscreenDialog translateFullscreenDialog) {
    instance.translateFullscreenDialog = translateFullscreenDialog;
  }

  /**
   * Like the other setters, it writes the field exactly as given, so passing null clears it.
   */
  public static void injectEventUtils(TranslateFragment instance, EventUtils eventUtils) {
    instance.eventUtils = eventUtils;
  }
}
