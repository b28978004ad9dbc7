/*
 * Declares the single hook that injects a MainActivity's fields.
 */
package com.peldatec.scanandtranslate.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
