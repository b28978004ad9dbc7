/*
 * Static helper that sets a LanguagesFragment's customAlertUtils field to the given instance, with
 * no null check.
 */
package com.peldatec.scanandtranslate.ui.languages;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

public final class LanguagesFragmentInjector {
    public static void injectAlertUtils(LanguagesFragment instance, CustomAlertUtils alertUtils) {
        instance.customAlertUtils = alertUtils;
    }
}
