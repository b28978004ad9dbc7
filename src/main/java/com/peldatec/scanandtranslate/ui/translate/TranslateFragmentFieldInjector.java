/*
 * Static setters, each writing one package-private field of a TranslateFragment with the
 * dependency passed in.
 */
package com.peldatec.scanandtranslate.ui.translate;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import app.analytics.AnalyticsLogger;
import app.state.PaidOcrGate;
import com.peldatec.scanandtranslate.alertutils.TranslateFullscreenDialog;

public final class TranslateFragmentFieldInjector {
  public static void injectAdsRepository(TranslateFragment instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }

  /**
   * Method names do not follow the fields: this one stores the AnalyticsLogger in
   * appCenterEventUtils, injectSettings stores the PaidOcrGate in appRepository, and
   * injectAnalyticsHelper stores the dialog in translateFullscreenDialog.
   */
  public static void injectPreferences(TranslateFragment instance, AnalyticsLogger analyticsLogger) {
    instance.appCenterEventUtils = analyticsLogger;
  }

  public static void injectSettings(TranslateFragment instance, PaidOcrGate paidOcrGate) {
    instance.appRepository = paidOcrGate;
  }

  public static void injectAlertUtils(TranslateFragment instance, CustomAlertUtils alertUtils) {
    instance.customAlertUtils = alertUtils;
  }

  public static void injectAnalyticsHelper(TranslateFragment instance, TranslateFullscreenDialog analyticsHelper) {
    instance.translateFullscreenDialog = analyticsHelper;
  }
}
