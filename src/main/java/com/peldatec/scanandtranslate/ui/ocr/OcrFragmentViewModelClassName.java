/*
 * Returns the fully qualified OcrFragmentViewModel class name as a fixed string.
 */
package com.peldatec.scanandtranslate.ui.ocr;

public final class OcrFragmentViewModelClassName {
    public static String viewModelClassName() {
        return "com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModel";
    }
}
