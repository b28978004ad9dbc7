/*
 * Static setter that writes the alert helper into OfflineTranslateFragment's public field, with no
 * null check.
 */
package com.peldatec.scanandtranslate.ui.settings.offlinetranslate;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

public final class OfflineTranslateFragmentMembersInjector {
  public static void injectCustomAlertUtils(OfflineTranslateFragment instance,
      CustomAlertUtils customAlertUtils) {
    instance.customAlertUtils = customAlertUtils;
  }
}
