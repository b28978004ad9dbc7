/*
 * Returns the LanguagesViewModel class name from LanguagesViewModelKeyProvider, passed through
 * checkNotNullFromProvides, which throws on null.
 */
package com.peldatec.scanandtranslate.ui.languages;

import dagger.internal.Preconditions;

public final class LanguagesViewModelMapKey {
    public static String keyLanguages_LanguagesViewModel() {
        String classValue = LanguagesViewModelKeyProvider.getViewModelClassName();
        return Preconditions.checkNotNullFromProvides(classValue);
    }
}
