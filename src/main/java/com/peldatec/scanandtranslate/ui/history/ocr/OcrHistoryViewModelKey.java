package com.peldatec.scanandtranslate.ui.history.ocr;

/**
 * Key for OcrHistoryViewModel, built from its fully qualified class name.
 */
public final class OcrHistoryViewModelKey {
    public static String provideKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(OcrHistoryViewModelName.getClassName());
    }
}
