/*
 * Exception carrying a numeric code and an optional message, with value equality and hashing over
 * both fields.
 */
package billing.errors;

import kotlin.jvm.internal.Intrinsics;

/** Data class to represent google billing error */
public final class GoogleBillingError extends Exception {

    private final int code;
    private final String errorMessage;

    /**
     * Neither value reaches the Exception constructor, so getMessage() returns null and callers
     * must read getErrorMessage().
     */
    public GoogleBillingError(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "GoogleBillingError(code=" + this.code + ", errorMessage=" + this.errorMessage + ")";
    }

    @Override
    public int hashCode() {
        // With code 3 and a null message, the hash is 3 * 31 + 0 = 93.
        int result = this.code;
        result = result * 31 + (this.errorMessage != null ? this.errorMessage.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoogleBillingError)) {
            return false;
        } else {
            GoogleBillingError error = (GoogleBillingError) other;
            if (this.code != error.code) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessage, error.errorMessage)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
