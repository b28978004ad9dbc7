/*
 * Holds the fully qualified TranslateViewModel class name used as its key.
 */
package com.peldatec.scanandtranslate.ui.translate;

public final class TranslateViewModelKeys {
  public static String viewModelClassName() {
    return "com.peldatec.scanandtranslate.ui.translate.TranslateViewModel";
  }
}
