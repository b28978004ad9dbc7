package com.peldatec.scanandtranslate.ui.history.ocr;

/**
 * Key for OcrHistoryViewModel, built from its fully qualified class name.
 */
public final class OcrHistoryViewModelKey implements bg.a_2 {
    public static String provideKey() {
        return hf.d_2.d(OcrHistoryViewModelName.getClassName());
    }
}
