package com.peldatec.scanandtranslate.ui.history.translate;

/**
 * Supplies the fully qualified TranslateHistoryViewModel class name as a constant string.
 */
public final class TranslateHistoryViewModelName {
    public static String getClassName() {
        return "com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel";
    }
}
