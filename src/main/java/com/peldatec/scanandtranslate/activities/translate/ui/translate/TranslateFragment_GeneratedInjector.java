/*
 * Declares one hook that takes a TranslateFragment so its dependencies can be injected.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate;

public interface TranslateFragment_GeneratedInjector {
  void injectTranslateFragment(TranslateFragment translateFragment);
}
