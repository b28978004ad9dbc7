package app.language;

/**
 * Utility to wrap a string in single quotes.
 */
public final class Quotes {
    /**
     * @param text The string to wrap.
     * @return The string surrounded by single quotes, or "null" if input is null.
     */
    public static <T extends String> String quote(T text) {
        // Null prints bare, unlike 'null'; single quotes inside the text stay unescaped.
        return text != null ? "'" + text + "'" : "null";
    }
}
