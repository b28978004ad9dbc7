// Stand-in for Google ML Kit translate TranslatorOptions (Builder with source and target language).
package com.google.mlkit.nl.translate;

/**
 * Fields stay package-visible for Translator; build accepts unset languages, leaving them null.
 */
public class TranslatorOptions {
    final String source;
    final String target;

    private TranslatorOptions(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public static class Builder {
        private String source;
        private String target;

        public Builder setSourceLanguage(String language) {
            source = language;
            return this;
        }

        public Builder setTargetLanguage(String language) {
            target = language;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(source, target);
        }
    }
}
