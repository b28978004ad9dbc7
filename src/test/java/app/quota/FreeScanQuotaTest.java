/*
 * Runs AttemptLimiter and PaidOcrGate against real local storage, with Retrofit and Robolectric
 * used only to build their dependencies. A limiter first spends its daily attempts. Once they are
 * gone, tryUseExtraAttempt spends a cycle and refills them. The day resets once more than a day
 * has passed since the first consume. The gate decides from the session count in AppCache, its own
 * paid-OCR count and the limits saved in the shared RemoteConfigCache.
 */
package app.quota;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder;
import com.peldatec.scanandtranslate.data.remoteconfig.model.RemoteConfigValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.analytics.AnalyticsLogger;
import app.attempts.LocalAttemptsStore;
import app.billing.error.NetworkMonitor;
import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.requests.RemoteConfigRequestsHandler;
import app.remoteconfig2.AppInfoService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.remoteconfig3.RemoteConfigCache;
import app.state.AppCache;
import app.state.PaidOcrGate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The local free-scan quota of a user who is not signed in (app/quota/AttemptLimiter) and the
 * paid-OCR gate's session rules (app/state/PaidOcrGate), both fed by the remote config cache.
 */
// native-lib loads once per JVM: this test shares the NATIVE-graphics sandbox of the other tests that load it
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class FreeScanQuotaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * There is one cache per test instance. The store's repository reads it and the gate is handed
     * it, so values the gate test saves reach the gate with no fetch.
     */
    private final RemoteConfigCache remoteConfigCache = new RemoteConfigCache(context);

    /**
     * The limiter takes its repository from the store, so both read the same limits.
     */
    private AttemptLimiter limiter(LocalAttemptsStore store) {
        return new AttemptLimiter(store.getRemoteConfigRepository(), store, new AnalyticsLogger());
    }

    // built as di/NetworkModule builds it; these tests make no request
    private static AppInfoService appInfoService() {
        // Retrofit rejects a base URL that does not end in a slash.
        return new Retrofit.Builder().baseUrl("https://api.service.example/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(AppInfoService.class);
    }

    private LocalAttemptsStore store() {
        RemoteConfigRepository repository = new RemoteConfigRepository(context, new NetworkMonitor(context), remoteConfigCache,
                new RemoteConfigRequestsHandler(new HmacEncoder(context), appInfoService()), new AnalyticsLogger());
        return new LocalAttemptsStore(context, repository);
    }

    @Test
    public void freeUserRunsOutIsRefusedAndACycleRefills() {
        LocalAttemptsStore store = store();
        AttemptLimiter limiter = limiter(store);
        // defaults: 5 daily attempts, 1 cycle of 5 attempts
        for (int i = 0; i < 5; i++) assertTrue(limiter.tryUseAttempt().isAllowed());
        assertFalse(limiter.tryUseAttempt().isAllowed());
        assertEquals(0, limiter.getAttemptStatus().getRemainingAttempts());

        // One cycle refills the quota: remaining goes from 0 to 5 and cycles from 1 to 0.
        assertTrue(limiter.tryUseExtraAttempt().isAllowed());
        assertEquals(5, limiter.getAttemptStatus().getRemainingAttempts());
        assertEquals(0, limiter.getAttemptStatus().getRemainingCycles());
        for (int i = 0; i < 5; i++) assertTrue(limiter.tryUseAttempt().isAllowed());
        assertFalse(limiter.tryUseAttempt().isAllowed());
        // With cycles at 0, the extra attempt is refused too.
        assertFalse("no cycle left", limiter.tryUseExtraAttempt().isAllowed());
    }

    @Test
    public void aNewDayStartsOneDayAfterTheFirstScan() {
        LocalAttemptsStore store = store();
        AttemptLimiter limiter = limiter(store);
        for (int i = 0; i < 5; i++) limiter.tryUseAttempt();
        assertFalse(limiter.tryUseAttempt().isAllowed());

        // 86,400,001 ms is one millisecond more than 24 hours, so moving the first consume back by
        // it makes the next attempt start a new day.
        store.setTimeOfFirstConsume(System.currentTimeMillis() - 86_400_001L);
        assertTrue(limiter.tryUseAttempt().isAllowed());
        // The new day starts at 5, and the attempt just allowed leaves 4.
        assertEquals(4, limiter.getAttemptStatus().getRemainingAttempts());
    }

    @Test
    public void paidOcrGateFollowsRemoteSessionsAndCount() {
        AppCache appCache = new AppCache(context);
        PaidOcrGate gate = new PaidOcrGate(context, appCache, remoteConfigCache);
        assertFalse("off by default (0 sessions)", gate.shouldShowPaidOcr());

        // first two sessions, two paid OCRs each
        remoteConfigCache.saveRemoteConfig(new RemoteConfigValues(0, 2, 2));
        appCache.incrementAppSessions();
        assertTrue(gate.shouldShowPaidOcr());
        gate.incrementPaidOcrCount();
        gate.incrementPaidOcrCount();
        // Two paid OCRs reach the per-session cap of 2.
        assertFalse("count used up", gate.shouldShowPaidOcr());
        // Resetting the count lets the next session start from 0 again; without it, the check
        // below would still see the cap reached.
        gate.resetPaidOcrCount();
        appCache.incrementAppSessions();
        assertTrue(gate.shouldShowPaidOcr());
        appCache.incrementAppSessions();
        // The session counter is now 3, above the limit of 2.
        assertFalse("third session is past the limit", gate.shouldShowPaidOcr());

        // -1 sessions: any session; -1 count: no cap
        remoteConfigCache.saveRemoteConfig(new RemoteConfigValues(0, -1, -1));
        // Ten uses during session 3 still leave the gate open.
        for (int i = 0; i < 10; i++) gate.incrementPaidOcrCount();
        assertTrue(gate.shouldShowPaidOcr());
    }
}
