/*
 * Lets the Hilt component inject a LanguageListView; Hilt_LanguageListView.inject() casts to it.
 */
package com.peldatec.scanandtranslate.customview;

public interface LanguageListView_GeneratedInjector {
  void injectLanguageListView(LanguageListView languageListView);
}
