/*
 * Fills three OcrFragment fields, customAlertUtils, signInHandler and eventsUtils, each from its
 * own provider. The providers are stored at construction but are asked only when injectMembers
 * runs. The static inject methods can also set a single field from a value already in hand.
 */
package com.peldatec.scanandtranslate.activities.ocr.ui;

import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.signin.SignInHandler;
import com.peldatec.scanandtranslate.utils.EventUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OcrFragment_MembersInjector implements MembersInjector<OcrFragment> {
  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  private final Provider<SignInHandler> signInHandlerProvider;

  private final Provider<EventUtils> eventsUtilsProvider;

  public OcrFragment_MembersInjector(Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<SignInHandler> signInHandlerProvider, Provider<EventUtils> eventsUtilsProvider) {
    this.customAlertUtilsProvider = customAlertUtilsProvider;
    this.signInHandlerProvider = signInHandlerProvider;
    this.eventsUtilsProvider = eventsUtilsProvider;
  }

  public static MembersInjector<OcrFragment> create(
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<SignInHandler> signInHandlerProvider, Provider<EventUtils> eventsUtilsProvider) {
    return new OcrFragment_MembersInjector(customAlertUtilsProvider, signInHandlerProvider, eventsUtilsProvider);
  }

  @Override
  public void injectMembers(OcrFragment instance) {
    // Sets the fields in a fixed order: alert utils, then sign-in handler, then eventsUtils. Each
    // provider is asked right before its assignment, so if one throws, the fields after it stay
    // unset.
    injectCustomAlertUtils(instance, customAlertUtilsProvider.get());
    injectSignInHandler(instance, signInHandlerProvider.get());
    injectEventsUtils(instance, eventsUtilsProvider.get());
  }

  // Each static setter writes its field directly, so these OcrFragment fields must stay
  // non-private and within reach of this package.
  public static void injectCustomAlertUtils(OcrFragment instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }

  public static void injectSignInHandler(OcrFragment instance, SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }

  public static void injectEventsUtils(OcrFragment instance, EventUtils eventsUtils) {
    instance.eventsUtils = eventsUtils;
  }
}
