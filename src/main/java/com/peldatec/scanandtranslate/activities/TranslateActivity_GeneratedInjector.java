package com.peldatec.scanandtranslate.activities;

/**
 * Entry point through which the Hilt component injects a TranslateActivity.
 */
public interface TranslateActivity_GeneratedInjector {
  void injectTranslateActivity(TranslateActivity translateActivity);
}
