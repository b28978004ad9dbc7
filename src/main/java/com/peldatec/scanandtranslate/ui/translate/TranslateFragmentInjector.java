/*
 * Contract the translate fragment's generated component is cast to for field injection.
 */
package com.peldatec.scanandtranslate.ui.translate;

public interface TranslateFragmentInjector {
  void inject(TranslateFragment fragment);
}
