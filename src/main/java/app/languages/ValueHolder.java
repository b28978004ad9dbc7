/*
 * Wraps a single int fixed at construction, read back through getValue.
 */
package app.languages;

public final class ValueHolder {
    private final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
