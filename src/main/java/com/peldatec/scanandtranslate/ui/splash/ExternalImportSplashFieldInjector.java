/*
 * Static setter that stores a BrowseRepository in an ExternalImportSplashActivity's
 * package-visible tracker field.
 */
package com.peldatec.scanandtranslate.ui.splash;

import browse.BrowseRepository;

public final class ExternalImportSplashFieldInjector {
  public static void injectField(ExternalImportSplashActivity instance, BrowseRepository tracker) {
    instance.tracker = tracker;
  }
}
