/*
 * Contract the generated component must implement so HiltOcrHistoryFragmentBase.inject can fill
 * OcrHistoryFragment's fields.
 */
package com.peldatec.scanandtranslate.ui.history.ocr;

public interface OcrHistoryFragmentInjector {
    void injectOcrHistoryFragment(OcrHistoryFragment ocrHistoryFragment);
}
