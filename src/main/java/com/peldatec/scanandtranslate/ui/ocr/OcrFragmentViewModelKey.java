package com.peldatec.scanandtranslate.ui.ocr;

import hf.d_2;

/**
 * The key is derived from the class name given by OcrFragmentViewModelClassName.
 */
public final class OcrFragmentViewModelKey implements bg.a_2 {
    public static String provide() {
        return d_2.d(OcrFragmentViewModelClassName.viewModelClassName());
    }
}
