/*
 * Writes the injected alert helper into OcrHistoryFragment's public alertUtils field, which
 * getAlertUtils reads.
 */
package com.peldatec.scanandtranslate.ui.history.ocr;

import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

public final class OcrHistoryFragmentFieldInjector {
    public static void injectCustomAlertUtils(OcrHistoryFragment ocrHistoryFragment, CustomAlertUtils alertUtils) {
        ocrHistoryFragment.alertUtils = alertUtils;
    }
}
