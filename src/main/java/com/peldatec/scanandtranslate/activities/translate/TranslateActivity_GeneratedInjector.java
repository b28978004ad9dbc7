/*
 * Declares the single entry point for injecting a TranslateActivity's members.
 */
package com.peldatec.scanandtranslate.activities.translate;

public interface TranslateActivity_GeneratedInjector {
  void injectTranslateActivity(TranslateActivity translateActivity);
}
