package app.quota.model;

/**
 * Local quota state as AttemptLimiter.getAttemptStatus reports it (written from its callers):
 * attempts left, time since the first consume of the day, cycles left, attempts a cycle gives.
 */
public final class AttemptStatus {
    private final int remainingAttempts;
    private final long timeFromFirstConsume;
    private final int remainingCycles;
    private final int attemptsForCycle;

    public AttemptStatus(int remainingAttempts, long timeFromFirstConsume, int remainingCycles, int attemptsForCycle) {
        this.remainingAttempts = remainingAttempts;
        this.timeFromFirstConsume = timeFromFirstConsume;
        this.remainingCycles = remainingCycles;
        this.attemptsForCycle = attemptsForCycle;
    }

    public int getRemainingAttempts() { return remainingAttempts; }

    public long getTimeFromFirstConsume() { return timeFromFirstConsume; }

    public int getRemainingCycles() { return remainingCycles; }

    public int getAttemptsForCycle() { return attemptsForCycle; }
}
