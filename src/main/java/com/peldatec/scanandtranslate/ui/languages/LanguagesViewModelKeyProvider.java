/*
 * Supplies the LanguagesViewModel class name as a constant string.
 */
package com.peldatec.scanandtranslate.ui.languages;

public final class LanguagesViewModelKeyProvider {
    public static String getViewModelClassName() {
        return "com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel";
    }
}
