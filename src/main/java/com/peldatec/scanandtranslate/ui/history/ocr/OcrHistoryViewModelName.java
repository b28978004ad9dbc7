/*
 * Supplies OcrHistoryViewModel's fully qualified class name as a constant string.
 */
package com.peldatec.scanandtranslate.ui.history.ocr;

public final class OcrHistoryViewModelName {
    public static String getClassName() {
        return "com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel";
    }
}
