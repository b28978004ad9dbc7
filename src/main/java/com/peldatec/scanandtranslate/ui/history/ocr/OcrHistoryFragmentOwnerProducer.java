/*
 * A zero-argument function that returns the fragment it was built with. OcrHistoryFragment uses it
 * to scope its view model to itself.
 */
package com.peldatec.scanandtranslate.ui.history.ocr;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OcrHistoryFragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public OcrHistoryFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
