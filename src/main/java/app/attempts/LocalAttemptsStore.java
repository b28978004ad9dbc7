package app.attempts;

import android.content.Context;
import android.content.SharedPreferences;

import app.remoteconfig.RemoteConfigRepository;

/**
 * Local free-scan counters of a user who is not signed in (written from its caller,
 * app.quota.AttemptLimiter). Kept in the "local_attempts_store" preferences. With nothing stored
 * (first start, or after resetAttempts) a day starts with the remote daily attempts count and
 * cycles count (RemoteConfigRepository.maxValue / minValue).
 */
public final class LocalAttemptsStore {
    private static final String STORE = "local_attempts_store";
    private static final String ATTEMPTS_COUNT = "attempts_count";
    private static final String CYCLES_COUNT = "cycles_count";
    private static final String TIME_OF_FIRST_CONSUME = "time_of_first_consume";

    private final Context context;
    private final RemoteConfigRepository remoteConfigRepository;

    public LocalAttemptsStore(Context context, RemoteConfigRepository remoteConfigRepository) {
        this.context = context;
        this.remoteConfigRepository = remoteConfigRepository;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public RemoteConfigRepository getRemoteConfigRepository() {
        return remoteConfigRepository;
    }

    public int getAttemptsCount() {
        return prefs().getInt(ATTEMPTS_COUNT, remoteConfigRepository.getMaxValue());
    }

    public void setAttemptsCount(int count) {
        prefs().edit().putInt(ATTEMPTS_COUNT, count).apply();
    }

    public int getCyclesCount() {
        return prefs().getInt(CYCLES_COUNT, remoteConfigRepository.getMinValue());
    }

    public void setCyclesCount(int count) {
        prefs().edit().putInt(CYCLES_COUNT, count).apply();
    }

    public boolean hasFirstConsumeTime() {
        return prefs().contains(TIME_OF_FIRST_CONSUME);
    }

    /** The time of the first consume of the current day, or defaultValue when none is stored. */
    public long getTimeOfFirstConsume(long defaultValue) {
        return prefs().getLong(TIME_OF_FIRST_CONSUME, defaultValue);
    }

    /** The caller's form of getTimeOfFirstConsume with its default (-1: none recorded). */
    public static long getTimeOfFirstConsume$default(LocalAttemptsStore store, long defaultValue, int mask, Object marker) {
        return store.getTimeOfFirstConsume((mask & 1) != 0 ? -1L : defaultValue);
    }

    public void setTimeOfFirstConsume(long time) {
        prefs().edit().putLong(TIME_OF_FIRST_CONSUME, time).apply();
    }

    /** Starts a new day: counters go back to the remote defaults and the first-consume time is cleared. */
    public void resetAttempts() {
        prefs().edit().remove(ATTEMPTS_COUNT).remove(CYCLES_COUNT).remove(TIME_OF_FIRST_CONSUME).apply();
    }
}
