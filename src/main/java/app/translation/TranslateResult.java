/*
 * Immutable value that pairs a translated string with the language code reported for it. Equality,
 * hashing and the text form cover both fields. Only the translated text has a getter, so callers
 * see the detected language only through toString or equals.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateResult {
    private final String translatedText;
    private final String detectedLanguage;

    public TranslateResult(String translatedText, String detectedLanguage) {
        this.translatedText = translatedText;
        this.detectedLanguage = detectedLanguage;
    }

    public final String getTranslatedText() {
        return translatedText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TranslateResult)) return false;
        TranslateResult that = (TranslateResult) other;
        return Intrinsics.areEqual(translatedText, that.translatedText)
                && Intrinsics.areEqual(detectedLanguage, that.detectedLanguage);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so a result with both fields null hashes to 31*0+0 = 0.
        int result = (translatedText == null ? 0 : translatedText.hashCode());
        result = 31 * result + (detectedLanguage == null ? 0 : detectedLanguage.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TranslateResult(translatedText=" + translatedText + ", detectedLanguage=" + detectedLanguage + ')';
    }
}
