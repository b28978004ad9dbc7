package billing.errors;

/**
 * This class extended by [Exception] and by response codes errors.
 *
 * @param code code of error.
 * @param message error message.
 */
public final class ResponseCodeException extends Exception {

    private final Integer code;
    private final String message;

    /**
     * Neither value reaches Exception, so getMessage() returns null; callers must read
     * getErrorMessage().
     */
    public ResponseCodeException(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public final Integer getCode() {
        return code;
    }

    public final String getErrorMessage() { return message; }
}
