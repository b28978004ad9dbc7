/*
 * Writes the alert helper into the fragment's alertUtils field, which getAlertUtils requires to be
 * non-null.
 */
package com.peldatec.scanandtranslate.ui.history.translate;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

public final class TranslateHistoryAlertUtilsSetter {
  public static void setAlertUtils(TranslateHistoryFragment fragment, CustomAlertUtils alertUtils) {
    fragment.alertUtils = alertUtils;
  }
}
