/*
 * Immutable value holding an optional time before the next reset, the number of cycles left and
 * the attempts per cycle. Equality, hashing and the text form all cover the three fields.
 */
package app.attempts2;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class AttemptsCyclesResult {

    /**
     * May be null; equals then compares it null-aware and hashCode counts it as 0. It has no
     * getter, so only equals, hashCode and toString read it.
     */
    private final Long timeBeforeNextReset;
    private final int remainingCycles;
    private final int attemptsForCycle;

    public AttemptsCyclesResult(Long timeBeforeNextReset, int remainingCycles, int attemptsForCycle) {
        this.timeBeforeNextReset = timeBeforeNextReset;
        this.remainingCycles = remainingCycles;
        this.attemptsForCycle = attemptsForCycle;
    }

    public int getAttemptsForCycle() {
        return attemptsForCycle;
    }

    public int getRemainingCycles() {
        return remainingCycles;
    }

    /**
     * True only for a strictly positive count, so zero and any negative count both give false.
     */
    public boolean hasRemainingCycles() {
        return remainingCycles > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AttemptsCyclesResult)) return false;
        AttemptsCyclesResult other = (AttemptsCyclesResult) obj;
        if (!Intrinsics.areEqual(timeBeforeNextReset, other.timeBeforeNextReset)) return false;
        if (remainingCycles != other.remainingCycles) return false;
        return attemptsForCycle == other.attemptsForCycle;
    }


    public int hashCode() {
        // Folds the fields as (h(time) * 31 + remainingCycles) * 31 + attemptsForCycle; e.g. null,
        // 2, 3 gives (0 * 31 + 2) * 31 + 3 = 65.
        return ((((timeBeforeNextReset == null ? 0 : timeBeforeNextReset.hashCode()) * 31)
                + remainingCycles) * 31) + attemptsForCycle;
    }


    public String toString() {
        return "AttemptsCyclesResult(timeBeforeNextReset=" + timeBeforeNextReset + ", remainingCycles=" + remainingCycles + ", attemptsForCycle=" + attemptsForCycle + ")";
    }

}
