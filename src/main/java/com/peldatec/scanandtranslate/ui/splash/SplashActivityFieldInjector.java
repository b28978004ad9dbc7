/*
 * Static setters, one per SplashBaseActivity dependency, each writing one of its default-access
 * fields, which is why they sit in the same package.
 */
package com.peldatec.scanandtranslate.ui.splash;

import billing.BillingRepository;
import app.analytics.AnalyticsLogger;
import app.remoteconfig.RemoteConfigRepository;
import app.state.AppCache;
import app.state.HelpTracker;
import app.state.PaidOcrGate;

public final class SplashActivityFieldInjector {
  /**
   * Each setter assigns without checking, so a null argument leaves that field null for the
   * startup calls that use it.
   */
  public static void injectAnalyticsTracker(SplashBaseActivity instance, AppCache tracker) {
    instance.analyticsTracker = tracker;
  }

  public static void injectStatsRecorder(SplashBaseActivity instance, AnalyticsLogger recorder) {
    instance.statsRecorder = recorder;
  }

  public static void injectSplashTimerStore(SplashBaseActivity instance, PaidOcrGate splashTimerStore) {
    instance.splashTimerStore = splashTimerStore;
  }

  public static void injectBillingManager(SplashBaseActivity instance, BillingRepository billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectConsentManager(SplashBaseActivity instance, HelpTracker consentManager) {
    instance.consentManager = consentManager;
  }

  public static void injectRemoteConfig(SplashBaseActivity instance, RemoteConfigRepository remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
