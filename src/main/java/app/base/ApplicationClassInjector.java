/*
 * Static setters that put the network monitor, the three DAOs, billing, text-to-speech and
 * analytics into the application's fields, one field per method.
 */
package app.base;

import app.analytics.AnalyticsLogger;
import app.billing.error.NetworkMonitor;
import app.speech.TextSpeaker;
import billing.BillingRepository;
import com.peldatec.scanandtranslate.ApplicationClass;
import dao.FolderDao;
import dao.ImageDao;
import dao.TranslateInfoDao;

/**
 * Writes the application's injected fields (the component calls these from inject).
 */
public final class ApplicationClassInjector {
  private ApplicationClassInjector() {
  }

  /**
   * Despite its name, this sets the networkMonitor field.
   */
  public static void injectAppPreferences(ApplicationClass instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * Each setter writes the field directly, so the fields must be visible to this package and are
   * set only when the component calls inject.
   */
  public static void injectTranslateInfoDao(ApplicationClass instance, TranslateInfoDao translateInfoDao) {
    instance.translateInfoDao = translateInfoDao;
  }

  public static void injectImageDao(ApplicationClass instance, ImageDao imageDao) {
    instance.imageDao = imageDao;
  }

  public static void injectFolderDao(ApplicationClass instance, FolderDao folderDao) {
    instance.folderDao = folderDao;
  }

  public static void injectBillingRepository(ApplicationClass instance, BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectTextSpeaker(ApplicationClass instance, TextSpeaker textSpeaker) {
    instance.textSpeaker = textSpeaker;
  }

  public static void injectAnalyticsLogger(ApplicationClass instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
