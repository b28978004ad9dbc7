/*
 * Contract the splash activity's generated component is cast to for injection.
 */
package com.peldatec.scanandtranslate.ui.splash;

public interface SplashActivityInjector {
  void inject(SplashBaseActivity activity);
}
