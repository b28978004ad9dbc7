package app.quota.model;

/** Outcome of one local attempt or cycle use (written from AttemptLimiter and AttemptsRepository). */
public final class AttemptResult {
    private final boolean isAllowed;

    public AttemptResult(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    @Override
    public String toString() {
        return "AttemptResult(isAllowed=" + isAllowed + ")";
    }
}
