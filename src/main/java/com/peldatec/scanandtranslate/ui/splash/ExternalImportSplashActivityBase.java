/*
 * Splash base whose inject override replaces the superclass's, casting the generated component to
 * ExternalImportSplashInjector instead.
 */
package com.peldatec.scanandtranslate.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class ExternalImportSplashActivityBase extends SplashBaseActivity {
  private boolean injected2 = false;

  ExternalImportSplashActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The superclass's context listener also calls this override, so two listeners reach it, and
    // the flag makes injection run once.
    if (!injected2) {
      injected2 = true;
      ((ExternalImportSplashInjector) generatedComponent()).inject((ExternalImportSplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
