package com.peldatec.scanandtranslate.ui.splash;

import android.content.Context;

import gf.d_2;

public abstract class ExternalImportSplashActivityBase extends SplashBaseActivity {
  private boolean injected2 = false;

  /**
   * Both this and the parent constructor register a callback that calls inject(). Dispatch reaches
   * this override twice, and injected2 makes the second call a no-op.
   */
  ExternalImportSplashActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    s(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected2) {
      injected2 = true;
      ((ExternalImportSplashInjector) d()).inject((ExternalImportSplashActivity) d_2.a(this));
    }
  }
}
