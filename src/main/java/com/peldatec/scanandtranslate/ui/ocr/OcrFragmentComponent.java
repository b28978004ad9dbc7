/*
 * Component contract that HiltOcrFragment casts to so it can inject OcrFragment's fields.
 */
package com.peldatec.scanandtranslate.ui.ocr;

public interface OcrFragmentComponent {

    void injectOcrFragment(OcrFragment fragment);
}
