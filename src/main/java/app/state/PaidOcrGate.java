/*
 * Decides whether the paid OCR offer is shown by comparing two remote config limits with counters
 * kept in AppCache. shouldShowPaidOcr checks the session limit first and consults the amount limit
 * only when the session passes. The other methods bump or reset the per-session OCR count and read
 * or save version codes, so callers can compare the installed build with the saved one.
 */
package app.state;

import android.content.Context;

import app.remoteconfig3.RemoteConfigCache;

@SuppressWarnings("unchecked")
public final class PaidOcrGate {
    private final Context context;
    private final AppCache appCache;
    private final RemoteConfigCache remoteConfigCache;

    public PaidOcrGate(Context context, AppCache appCache, RemoteConfigCache remoteConfigCache) {
        this.context = context;
        this.appCache = appCache;
        this.remoteConfigCache = remoteConfigCache;
    }

    public final long getInstalledVersionCode() {
        try {
            return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0));
        } catch (Throwable thrown) {
            // getPackageInfo can throw a checked exception for an unknown package, and sneakyThrow
            // passes it on unchanged.
            throw PaidOcrGate.<RuntimeException>sneakyThrow(thrown);
        }
    }

    public final long getSavedVersionCode() {
        return this.appCache.getSavedAppVersionCode();
    }

    public final boolean shouldShowPaidOcr() {
        int paidOcrSession = this.remoteConfigCache.getPaidOcrSession();
        // A value of -1 allows every session, other negatives and 0 allow none, and a positive N
        // allows sessions up to N: with N = 3, session 3 passes and session 4 fails.
        boolean sessionAllowed = paidOcrSession < 0
                ? paidOcrSession == -1
                : paidOcrSession != 0 && paidOcrSession >= this.appCache.getAppSessions();
        return sessionAllowed ? isRemoteLimitExceeded() : false;
    }

    private final boolean isRemoteLimitExceeded() {
        int paidOcrAmount = this.remoteConfigCache.getPaidOcrAmount();
        // Same scheme for the run count: -1 is unlimited, and with a limit of 2 one executed run
        // still passes while two do not.
        if (paidOcrAmount < 0) {
            return paidOcrAmount == -1;
        }
        return paidOcrAmount > this.appCache.getExecutedPaidOcrForSession();
    }

    public final void incrementPaidOcrCount() {
        this.appCache.setExecutedPaidOcrForSession(this.appCache.getExecutedPaidOcrForSession() + 1);
    }

    public final void resetPaidOcrCount() {
        this.appCache.setExecutedPaidOcrForSession(0);
    }

    public final void saveVersionCode(long version) {
        this.appCache.setSavedAppVersionCode(version);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
