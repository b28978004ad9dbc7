/*
 * Provides that view-model class name, with checkNotNullFromProvides rejecting a null result.
 */
package com.peldatec.scanandtranslate.ui.ocr;

import dagger.internal.Preconditions;

public final class OcrFragmentViewModelKey {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(OcrFragmentViewModelClassName.viewModelClassName());
    }
}
