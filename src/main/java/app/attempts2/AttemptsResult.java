/*
 * Immutable pair of free and paid attempt counts, compared, hashed and printed over both values;
 * only the paid count has a getter.
 */
package app.attempts2;

@SuppressWarnings("ALL")
public final class AttemptsResult {
    private final int freeAttemptsCount;
    private final int paidAttemptsCount;

    public AttemptsResult(int freeAttemptsCount, int paidAttemptsCount) {
        this.freeAttemptsCount = freeAttemptsCount;
        this.paidAttemptsCount = paidAttemptsCount;
    }

    public int getPaidAttemptsCount() {
        return paidAttemptsCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AttemptsResult)) return false;
        AttemptsResult other = (AttemptsResult) obj;
        if (freeAttemptsCount != other.freeAttemptsCount) return false;
        return paidAttemptsCount == other.paidAttemptsCount;
    }

    @Override
    public int hashCode() {
        // Order matters: 2 free and 5 paid hash to 2 * 31 + 5 = 67, while 5 free and 2 paid give 5
        // * 31 + 2 = 157.
        return (freeAttemptsCount * 31) + paidAttemptsCount;
    }

    @Override
    public String toString() {
        return "AttemptsResult(freeAttemptsCount=" + freeAttemptsCount + ", paidAttemptsCount=" + paidAttemptsCount + ")";
    }
}
