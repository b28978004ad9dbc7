/*
 * Declares the hook through which a ScansFragment receives its injected fields.
 */
package com.peldatec.scanandtranslate.fragments;

public interface ScansFragment_GeneratedInjector {
  void injectScansFragment(ScansFragment scansFragment);
}
