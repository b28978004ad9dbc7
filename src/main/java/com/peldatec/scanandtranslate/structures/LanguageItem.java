/*
 * Pairs a numeric language ID with its display name. The icon is not stored; it is looked up from
 * AllLanguagesList by ID on every call.
 */
package com.peldatec.scanandtranslate.structures;

public class LanguageItem {

    private int languageID;
    private String languageName;

    LanguageItem(int languageID, String languageName) {
        this.languageID = languageID;
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public int getLanguageID() {
        return languageID;
    }

    public int getLanguageIcon() {
        return AllLanguagesList.getLanguageIcon(languageID);
    }
}
