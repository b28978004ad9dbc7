/*
 * Lets the Hilt component inject a LanguageBar; Hilt_LanguageBar.inject() casts to it.
 */
package com.peldatec.scanandtranslate.customview;

public interface LanguageBar_GeneratedInjector {
  void injectLanguageBar(LanguageBar languageBar);
}
