/*
 * Returns the view model class name as a key, after Dagger's provides precondition checks it is
 * non-null.
 */
package com.peldatec.scanandtranslate.ui.history.ocr;

import dagger.internal.Preconditions;

public final class OcrHistoryViewModelKey {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(OcrHistoryViewModelName.getClassName());
    }
}
