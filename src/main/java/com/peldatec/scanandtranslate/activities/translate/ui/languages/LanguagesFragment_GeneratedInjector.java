/*
 * Declares one hook that takes a LanguagesFragment so its dependencies can be injected.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.languages;

public interface LanguagesFragment_GeneratedInjector {
  void injectLanguagesFragment(LanguagesFragment languagesFragment);
}
