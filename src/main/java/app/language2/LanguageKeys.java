/*
 * Holds the preference keys for the two recent-language lists, five slots each, which
 * LastUsedLanguageCache fills most recent first.
 */
package app.language2;

public final class LanguageKeys {

    /**
     * Index 0 holds the most recently chosen OCR language, and pushLastUsed shifts older ids
     * toward index 4.
     */
    private static final String[] OCR_LAST_USED_KEYS = {
            "last_input_language_1",
            "last_input_language_2",
            "last_input_language_3",
            "last_input_language_4",
            "last_input_language_5"
    };

    private static final String[] TRANSLATE_LAST_USED_KEYS = {
            "last_output_language_1",
            "last_output_language_2",
            "last_output_language_3",
            "last_output_language_4",
            "last_output_language_5"
    };

    public static final String[] getOcrKeys() {
        return OCR_LAST_USED_KEYS;
    }

    public static final String[] getTranslateKeys() {
        return TRANSLATE_LAST_USED_KEYS;
    }
}
