/*
 * Supplies OfflineTranslateViewModel's fully qualified class name as a constant string.
 */
package com.peldatec.scanandtranslate.ui.settings.offlinetranslate;

public final class OfflineTranslateViewModelName {
  public static String getName() {
    return "com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateViewModel";
  }
}
