/*
 * Returns TranslateHistoryViewModelName's class name as the view model key, checked to be
 * non-null.
 */
package com.peldatec.scanandtranslate.ui.history.translate;

import dagger.internal.Preconditions;

public final class TranslateHistoryViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(TranslateHistoryViewModelName.getClassName());
    }
}
