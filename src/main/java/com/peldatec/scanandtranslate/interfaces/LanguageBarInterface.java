/*
 * Callbacks for language changes, bar taps, and the list opening or closing.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface LanguageBarInterface {
    void onLanguagesChanged();

    void onLanguageBarClick();

    void onLanguagesListOpened();

    void onLanguagesListClosed();
}
