/*
 * Immutable pair of free and paid attempt counts with value equality over both; it has no getters,
 * so the counts show only through equals, hashCode and toString.
 */
package app.attempts2;

@SuppressWarnings("ALL")
public final class ConsumeResult {
    private final int freeAttemptsCount;
    private final int paidAttemptsCount;

    public ConsumeResult(int freeAttemptsCount, int paidAttemptsCount) {
        this.freeAttemptsCount = freeAttemptsCount;
        this.paidAttemptsCount = paidAttemptsCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConsumeResult)) return false;
        ConsumeResult other = (ConsumeResult) obj;
        if (freeAttemptsCount != other.freeAttemptsCount) return false;
        return paidAttemptsCount == other.paidAttemptsCount;
    }

    @Override
    public int hashCode() {
        // Free count times 31 plus paid count, e.g. 1 free and 0 paid hash to 31.
        return (freeAttemptsCount * 31) + paidAttemptsCount;
    }

    @Override
    public String toString() {
        return "ConsumeResult(freeAttemptsCount=" + freeAttemptsCount + ", paidAttemptsCount=" + paidAttemptsCount + ")";
    }
}
