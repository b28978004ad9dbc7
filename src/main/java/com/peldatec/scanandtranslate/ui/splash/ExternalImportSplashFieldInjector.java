package com.peldatec.scanandtranslate.ui.splash;

import tracking.ExternalImportTracker;

public final class ExternalImportSplashFieldInjector {
  /**
   * Writes the package-private tracker field, so this helper must stay in the same package.
   */
  public static void injectField(ExternalImportSplashActivity instance, ExternalImportTracker tracker) {
    instance.tracker = tracker;
  }
}
