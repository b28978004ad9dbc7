/*
 * Contract the external-import splash's generated component is cast to for injection.
 */
package com.peldatec.scanandtranslate.ui.splash;

public interface ExternalImportSplashInjector {
  void inject(ExternalImportSplashActivity activity);
}
