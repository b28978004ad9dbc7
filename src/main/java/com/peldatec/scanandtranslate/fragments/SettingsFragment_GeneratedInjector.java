/*
 * Declares the hook through which a SettingsFragment receives its injected fields.
 */
package com.peldatec.scanandtranslate.fragments;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
