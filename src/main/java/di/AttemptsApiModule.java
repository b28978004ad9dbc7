package di;

import app.billing.backend.BillingBackendService;
import hf.d_2;
import zh.v_2;

public final class AttemptsApiModule implements bg.a_2 {
    /**
     * Static provider that delegates to NetworkModule's createAttemptsApi.
     */
    public static BillingBackendService provideAttemptsApi(v_2.b_2 builder) {
        return d_2.d(NetworkModule.instance.createAttemptsApi(builder));
    }
}
