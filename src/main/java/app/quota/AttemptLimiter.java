/*
 * Rations attempts per daily cycle using counts kept in LocalAttemptsStore. Every public method
 * first calls resetIfExpired, which resets the store once more than a day has passed since the
 * first attempt of the cycle. tryUseAttempt spends one attempt, tryUseExtraAttempt spends one
 * cycle to refill attempts to the pages limit, and getAttemptStatus reports the counts and elapsed
 * time.
 */
package app.quota;

import app.analytics.AnalyticsLogger;
import app.attempts.LocalAttemptsStore;
import app.quota.model.AttemptResult;
import app.quota.model.AttemptStatus;
import app.remoteconfig.RemoteConfigRepository;

public final class AttemptLimiter {
    private final RemoteConfigRepository remoteConfigRepository;
    private final LocalAttemptsStore localAttemptsCache;
    private final AnalyticsLogger appCenterEventUtils;

    public AttemptLimiter(
            RemoteConfigRepository remoteConfigRepository,
            LocalAttemptsStore localAttemptsCache,
            AnalyticsLogger appCenterEventUtils
    ) {
        this.remoteConfigRepository = remoteConfigRepository;
        this.localAttemptsCache = localAttemptsCache;
        this.appCenterEventUtils = appCenterEventUtils;
    }

    /**
     * Returns true only when it reset the store, which getAttemptStatus uses to report zero
     * elapsed time.
     */
    private boolean resetIfExpired() {
        long firstConsumeTime = LocalAttemptsStore.getTimeOfFirstConsume$default(localAttemptsCache, 0L, 1, null);

        // a cycle lasts one day (in milliseconds)
        if (firstConsumeTime != -1L && System.currentTimeMillis() - firstConsumeTime > 86400000L) {
            localAttemptsCache.resetAttempts();
            return true;
        }
        else {
            return false;
        }
    }

    public final AttemptResult tryUseAttempt() {
        resetIfExpired();

        int attemptsCount = localAttemptsCache.getAttemptsCount();

        boolean success;

        // A count of zero or below fails and logs the count instead of going negative.
        if (attemptsCount > 0) {
            localAttemptsCache.setAttemptsCount(attemptsCount - 1);
            // Only the first attempt of a cycle stamps the time, so the day is measured from that
            // first use.
            if (!localAttemptsCache.hasFirstConsumeTime()) {
                localAttemptsCache.setTimeOfFirstConsume(System.currentTimeMillis());
            }

            success = true;
        }

        else {
            appCenterEventUtils.logAttemptsConsumeClientError(attemptsCount);
            success = false;
        }

        return new AttemptResult(success);
    }

    public final AttemptResult tryUseExtraAttempt() {
        resetIfExpired();

        int cyclesCount = localAttemptsCache.getCyclesCount();

        boolean success;

        if (cyclesCount > 0) {
            localAttemptsCache.setCyclesCount(cyclesCount - 1);
            // Refills from the store's own repository and leaves the first-consume time as it is.
            localAttemptsCache.setAttemptsCount(localAttemptsCache.getRemoteConfigRepository().getPagesLimit());

            success = true;
        }

        else {
            appCenterEventUtils.logCyclesConsumeClientError(cyclesCount);
            success = false;
        }

        return new AttemptResult(success);
    }

    public final AttemptStatus getAttemptStatus() {
        long time;
        if (resetIfExpired()) {
            time = 0L;
        } else {
            long now = System.currentTimeMillis();
            time = now - localAttemptsCache.getTimeOfFirstConsume(now);
        }

        return new AttemptStatus(
                localAttemptsCache.getAttemptsCount(),
                time,
                localAttemptsCache.getCyclesCount(),
                remoteConfigRepository.getPagesLimit()
        );
    }
}
