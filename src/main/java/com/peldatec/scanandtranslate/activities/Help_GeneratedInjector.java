/*
 * Declares the single hook that injects a Help screen's fields.
 */
package com.peldatec.scanandtranslate.activities;

public interface Help_GeneratedInjector {
  void injectHelp(Help help);
}
