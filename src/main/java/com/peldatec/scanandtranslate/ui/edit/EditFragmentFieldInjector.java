/*
 * Writes the injected alert helper straight into EditFragment's public field, where
 * getCustomAlertUtils reads it.
 */
package com.peldatec.scanandtranslate.ui.edit;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

public final class EditFragmentFieldInjector {
    public static void injectCustomAlertUtils(EditFragment editFragment, CustomAlertUtils customAlertUtils) {
        editFragment.customAlertUtils = customAlertUtils;
    }
}
