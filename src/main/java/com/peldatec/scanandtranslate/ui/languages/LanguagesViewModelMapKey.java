package com.peldatec.scanandtranslate.ui.languages;

public final class LanguagesViewModelMapKey implements bg.a_2 {
    /**
     * The key is derived from the class name supplied by LanguagesViewModelKeyProvider.
     */
    public static String keyLanguages_LanguagesViewModel() {
        String classValue = LanguagesViewModelKeyProvider.getViewModelClassName();
        return hf.d_2.d(classValue);
    }
}
